/*
 * Drives IPhoneStyleGallery on a Robolectric activity. Touches are synthesized at one point,
 * layout is forced at 300 by 100 pixels, and the main looper is stepped while the clock advances
 * so that scrolls finish. The test checks that layout adds no children while a finger is down, and
 * that a strong or a weak fling moves the selection by exactly one item in its direction.
 */
package com.arellomobile.android.libs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IPhoneStyleGalleryTest {

	private static void touch(IPhoneStyleGallery gallery, int action) {
		long now = SystemClock.uptimeMillis();
		// Every event is at the same point (10, 10) and none is a move, so touches alone never
		// scroll.
		gallery.onTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	private static void layOut(IPhoneStyleGallery gallery) {
		// requestLayout first, so the measure and layout passes run again instead of being skipped
		// as already done.
		gallery.requestLayout();
		gallery.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		gallery.layout(0, 0, 300, 100);
	}

	/** Lets the scroll run to its end: it reposts itself for the same moment, so time moves between runs. */
	private static void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// 300 steps of 10 ms give the scroll up to three simulated seconds. When nothing is
		// queued, a step only moves the clock.
		for (int step = 0; step < 300; step++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			if (!looper.isIdle()) {
				looper.runOneTask();
			}
		}
	}

	@Test
	public void aFlingMovesOneItemAndLayoutWaitsForTheFinger() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IPhoneStyleGallery gallery = new IPhoneStyleGallery(activity);
		activity.setContentView(gallery);
		// The finger goes down before the adapter is set, so the first layout happens during the
		// touch and must add no children.
		touch(gallery, MotionEvent.ACTION_DOWN);
		gallery.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c", "d" }));
		layOut(gallery);
		assertEquals(0, gallery.getChildCount());
		touch(gallery, MotionEvent.ACTION_UP);
		layOut(gallery);
		assertTrue(gallery.getChildCount() > 0);

		// A negative x velocity flings left, to the next item, and the call must report it
		// handled.
		assertTrue(gallery.onFling(null, null, -5000, 0));
		settle();
		assertEquals(1, gallery.getSelectedItemPosition());
		// Even a slow fling of -100 moves one item, from 1 to 2.
		gallery.onFling(null, null, -100, 0);
		settle();
		assertEquals(2, gallery.getSelectedItemPosition());
		// A hard fling the other way still moves back only one item, from 2 to 1.
		gallery.onFling(null, null, 9000, 0);
		settle();
		assertEquals(1, gallery.getSelectedItemPosition());
	}
}
