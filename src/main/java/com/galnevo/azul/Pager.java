/*
 * Horizontal scroll view that snaps to whole pages when the finger lifts. The page width is the
 * full screen width when the screen is taller than it is wide, and half the width otherwise.
 * Screen size is read once, when the view is constructed, through any of its three constructors.
 */
package com.galnevo.azul;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class Pager extends HorizontalScrollView implements View.OnTouchListener {
	private int screenHeight;
	public int screenWidth;
	
	private void InitView() {
	    // Registers itself as its own touch listener so onTouch sees every touch it receives.
	    setOnTouchListener(this);
	    WindowManager wm = (WindowManager) this.getContext().getSystemService( Context.WINDOW_SERVICE );
	       Display d = wm.getDefaultDisplay();
	       screenWidth = d.getWidth();
	       screenHeight = d.getHeight();
	}
	
	public Pager(Context context) {
		super(context);
		
	        InitView();
	}
	
	public Pager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	        InitView();
	}
	
	public Pager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	        InitView();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	

		super.onScrollChanged(l, t, oldl, oldt); 
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {	
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Snap to the nearest page: full screen width in portrait, half width in landscape
			int scrollX = this.getScrollX();
	          
            if (screenWidth < screenHeight) {
	            
                // Adding half a page rounds to the nearest page, e.g. width 1080 and scrollX 1700
                // gives (1700 + 540) / 1080 = 2, so it scrolls to 2160.
                int newX = (scrollX + screenWidth / 2) / screenWidth;
            	        scrollTo((newX * screenWidth), 0);
	          
            } else {
               
                // With width 1920 the page is 960; scrollX 1500 gives (1500 + 480) / 960 = 2, so
                // it scrolls to 1920.
                int newX = (scrollX + screenWidth/4) / (screenWidth/2);
                scrollTo((newX * screenWidth /2), 0);
            }
			break;
		}
        
		// Returning false lets the scroll view's own touch handling still process the event.
		return false;
	}
}
