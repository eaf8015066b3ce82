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
    	float hi = ((bitmap.getWidth()*1.0f/bitmap.getHeight()*1.0f) ) ;
    	 
    	// Height that fills the full view width at the bitmap's ratio. A 200x100 bitmap (ratio 2)
    	// in a 400x600 view gives 200, with the top at 200.
    	float size= (getWidth()*1.0f/hi);
    	
    	float height= size;
    	size=getWidth();
    	bounds.left = 0;
    	bounds.right = 0;
    	bounds.top = (getHeight()-height)/2f;
    	bounds.bottom = (getHeight()-height)/2f;
    	    	
    	
    	// If it is too tall at full width, fit the view height instead and center horizontally.
    	// Ratio 0.5 in 400x600 gives a width of 300 and a left edge of 50.
    	if(height>(getHeight()*1.0f))
    	{
    		height=getHeight();
    		size=(getHeight()*1.0f)*hi;
    		bounds.left = (getWidth()-size)/2f;
        	bounds.right = (getWidth()-size)/2f;
    		 bounds.top = 0;
    	    	bounds.bottom = 0;
    	    	
    	}
    	
    	Rect rectSrc = new Rect((int)bounds.left, (int)bounds.top,(int)(bounds.left+size),(int)(bounds.top+height));
    	canvas.clipRect(rectSrc);
    	canvas.drawBitmap(bitmap, null, rectSrc, null);
    	
    	}
    }


	/**
	 * invalidate() schedules onDraw so the new bitmap appears; a null bitmap draws nothing.
	 */
	public  void setBitmap(Bitmap b) {
	    				
		this.bitmap = b;
		
		invalidate();
	}
	
	
}
