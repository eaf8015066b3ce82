/*
 * A HorizontalScrollView that forwards clicks on its items to one registered listener:
 * ItemClickHandler records the clicked view's id in selectedId and passes it to the listener's
 * onItemClick.
 */
package com.telvivo.maker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoEditorActivity;

public class LockableScrollView extends HorizontalScrollView {
 
	
	public OnItemClickListener itemClickListener;
    public static final int DEFAULT_MODE = 0;
    public int selectedId;

    


	/**
     * Public constructor
     */
    public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectedId = 0;
		
	}
	 
	    @Override
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	        
	    }
	 
	    
	    /**
	     * This must be called before any item is clicked, or the handler's call through
	     * itemClickListener throws NullPointerException.
	     */
	    public void setOnItemClickListener(OnItemClickListener l) {    
	    	itemClickListener = l;
		}

	    public class ItemClickHandler implements OnClickListener {
	    	 
			    @Override
			    public void onClick(View view) {
			       
			        // selectedId is written before the call, so the listener can read the same
			        // value during onItemClick.
			        selectedId = view.getId(); 
					// The listener is always the hosting editor activity
					((PhotoEditorActivity) itemClickListener).onItemClick(selectedId);
			    	
			    }
			}
			
		public interface OnItemClickListener {
		}
}
