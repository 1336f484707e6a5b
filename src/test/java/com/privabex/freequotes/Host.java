package com.privabex.freequotes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.privabex.freequotes.datamanager.DataManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Sets the host up as the app finds it on a device, and drives the app as a user would. */
final class Host {

	/** A device with free space; the quotes database set up as Splash does it. */
	static void setupData() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(app.getDataDir(), 1000, 1000, 1000);
		AuthorList.authorsListAdapter = null;
		DataManagerFactory.getInstance().setupDataManager(app);
	}

	static ActivityController<MainAppActivity> main() throws Exception {
		setupData();
		return Robolectric.buildActivity(MainAppActivity.class).setup();
	}

	/** A finger down, a move by (dx, dy) and up; no move is a tap. */
	static void drag(Activity activity, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100 + dx, 200 + dy, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100 + dx, 200 + dy, 0));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String title(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Waits, up to 2 s, for a background thread to finish the activity. */
	static boolean finishes(Activity activity) throws InterruptedException {
		for (int wait = 0; wait < 100 && !activity.isFinishing(); wait++) {
			Thread.sleep(20);
		}
		return activity.isFinishing();
	}

	/** Waits, up to 10 s, for the activity to start another, as a background thread may. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			idle();
		}
		fail("no activity started");
		return null;
	}
}
