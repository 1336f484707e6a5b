/*
 * Turns each fling into a single step left or right, and skips layout passes while a finger is on
 * the gallery. onTouchEvent sets move on ACTION_DOWN and clears it on ACTION_UP or ACTION_CANCEL.
 * onLayout reads that flag. next and previous send a D-pad key press, which onFling reuses for
 * swipes.
 */
package com.arellomobile.android.libs.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.privabex.freequotes.helper.KMLog;

public class IPhoneStyleGallery extends Gallery {
	protected MotionEvent event;
	/**
	 * True from a touch ACTION_DOWN until its ACTION_UP or ACTION_CANCEL; while it is set, layout
	 * requests are dropped, not deferred.
	 */
	private boolean move = false;

	public IPhoneStyleGallery(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public IPhoneStyleGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IPhoneStyleGallery(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		KMLog.debug(getClass().getSimpleName(), "onLayout changed = " + changed);
		if(!move)
			super.onLayout(changed, l, t, r, b);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("onTouchEvent");
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			move = true;			
		}
		if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			move = false;
		}
		return super.onTouchEvent(event);
	}
	
	public void next() {
		// A full down/up pair is sent so the gallery's own key handling moves the selection, just
		// as a hardware D-pad press would.
		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));  
	    onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));  
	}
	
	public void previous() {
		 onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));  
	     onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));  
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flingHandled = true;
        // Only the sign of velocityX matters: -800 calls next(), 800 calls previous(), 0 leaves
        // the fling unhandled, so each fling is one step whatever its speed.
        if (velocityX < 0) {
        	next();            
        } else if (velocityX > 0) {
        	previous();
        } else {
        	flingHandled = false;
        }
        return flingHandled;
	}
}
