/*
 * Draws one bitmap scaled to fit inside the view with its aspect ratio kept, centered along the
 * axis that has spare room; setBitmap stores the bitmap and triggers a redraw.
 */
package com.telvivo.maker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BitmapFitView extends View {

    public static final int DEFAULT_MODE = 0;

    
    public Bitmap bitmap;
    
    public RectF bounds =  new RectF();
    
    
    

    public BitmapFitView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
}
 

	public Bitmap getResultBitmap(){
	    				
		return bitmap;
		
	}
	@Override
	@SuppressLint("DrawAllocation")
	 public void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);
    	if(bitmap != null)
    	{
    	// Fit the bitmap into the view keeping its aspect ratio, centered along the spare axis
    	float ratio = bitmap.getWidth()*1.0f/bitmap.getHeight();
    	 
    	// The width is tried first: a 400×200 bitmap (ratio 2) in a 300×500 view gets height 150
    	// and top (500−150)/2 = 175.
    	float height= getWidth()/ratio;
    	float width= getWidth();
    	bounds.left = 0;
    	bounds.right = 0;
    	bounds.top = (getHeight()-height)/2f;
    	bounds.bottom = (getHeight()-height)/2f;
    	    	
    	
    	// If fitting the width makes it too tall, the height is used instead: a 200×400 bitmap
    	// (ratio 0.5) in a 300×500 view first gets height 600, so it becomes 500 high and 250
    	// wide, with left (300−250)/2 = 25.
    	if(height>getHeight())
    	{
    		height=getHeight();
    		width=getHeight()*ratio;
    		bounds.left = (getWidth()-width)/2f;
        	bounds.right = (getWidth()-width)/2f;
    		 bounds.top = 0;
    	    	bounds.bottom = 0;
    	    	
    	}
    	
    	Rect rectDst = new Rect((int)bounds.left, (int)bounds.top,(int)(bounds.left+width),(int)(bounds.top+height));
    	canvas.clipRect(rectDst);
    	canvas.drawBitmap(bitmap, null, rectDst, null);
    	
    	}
    }


	public  void setBitmap(Bitmap b) {
	    				
		this.bitmap = b;
		
		invalidate();
	}
	
	
}
