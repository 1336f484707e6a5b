/*
 * Keeps screen and UI helpers for the whole process. A lazily created singleton caches the ad
 * banner height, and static fields hold the display's shorter and longer side once
 * setupIfNecessary has run; until then both read 0. Static helpers reuse a single Toast, set ad
 * keywords and hand work to a thread pool.
 */
package com.privabex.freequotes;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import com.adwhirl.AdWhirlTargeting;
import com.google.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SharedManager {
	/**
	 * Held weakly so the shared toast can be collected; once it is cleared, the next call builds a
	 * new one.
	 */
	private static WeakReference<Toast> toastReference = null;
	public static int metricWidth;
	public static int metricHeight;
	private int adViewHeightInPixels = -1;

	private static SharedManager instance = null;

	private SharedManager() {

	}

	public static SharedManager getInstance() {
		if (instance == null) {
			instance = new SharedManager();
		}
		return instance;
	}

	public void setupIfNecessary(Context context) {
		// Measures only while a side is unset, so later rotations do not change the stored values.
		if (metricWidth <= 0 || metricHeight <= 0) {
			DisplayMetrics dms = context.getResources().getDisplayMetrics();
			// Make sure the width variable always has a smaller value than the
			// height variable.
			if (dms.widthPixels < dms.heightPixels) {
				metricWidth = dms.widthPixels;
				metricHeight = dms.heightPixels;
			} else {
				metricWidth = dms.heightPixels;
				metricHeight = dms.widthPixels;
			}
		}
	}

	/**
	 * Reuses the last toast if it is still reachable, updating its duration and text, so one Toast
	 * object carries each message in turn.
	 */
	public static Toast getSharedToast(Context context, int stringID, int durationEnum) {
		// Get the toast
		Toast toast;
		if (toastReference != null) {
			toast = toastReference.get();
		} else {
			toast = null;
		}

		if (toast == null) {
			toast = Toast.makeText(context, stringID, durationEnum);
			toastReference = new WeakReference<Toast>(toast);
		} else {
			toast.setDuration(durationEnum);
			toast.setText(stringID);
		}

		return toast;
	}

	public static Toast getSharedToast(Context context, String messageString, int durationEnum) {
		// Get the toast
		Toast toast;
		if (toastReference != null) {
			toast = toastReference.get();
		} else {
			toast = null;
		}

		if (toast == null) {
			toast = Toast.makeText(context, messageString, durationEnum);
			toastReference = new WeakReference<Toast>(toast);
		} else {
			toast.setDuration(durationEnum);
			toast.setText(messageString);
		}

		return toast;
	}

	public int getAdViewHeightInPixels(Activity context) {
		// -1 means not yet computed; the first Activity passed fixes the value for later calls.
		if (this.adViewHeightInPixels == -1) {
			Display display = context.getWindowManager().getDefaultDisplay();
			int width = display.getWidth();

			// Pick the largest ad size that fits the display width
			AdSize adSize = AdSize.BANNER;
			// Checks go from widest to narrowest; a width below BANNER's width keeps the BANNER
			// default.
			if (width >= AdSize.IAB_LEADERBOARD.getWidth()) {
				adSize = AdSize.IAB_LEADERBOARD;
			} else if (width >= AdSize.IAB_BANNER.getWidth()) {
				adSize = AdSize.IAB_BANNER;
			} else if (width >= AdSize.BANNER.getWidth()) {
				adSize = AdSize.BANNER;
			}
			adViewHeightInPixels = adSize.getHeightInPixels(context);
		}

		return adViewHeightInPixels;
	}

	@Deprecated
	public static void setAdWhirlKeywords(String inputString) {
		// The sent keywords are the fixed prefix followed by the input, e.g. "love" gives "online
		// games fun love".
		StringBuilder adWhirlKeywords = new StringBuilder("online games fun ");
		adWhirlKeywords.append(inputString);
		AdWhirlTargeting.setKeywords(adWhirlKeywords.toString());
	}

	public static void executeRunnable(Runnable runnable) {
		// Run the runnable on a background thread.
		ExecutorService executor = Executors.newCachedThreadPool();
		// Each call makes its own cached pool and returns without waiting for the runnable.
		executor.execute(runnable);
	}
}
