/*
 * Thin static wrappers over android.util.Log at debug, warning and error level.
 */
package com.privabex.freequotes.helper;

import android.util.Log;

/**
 * The app's log, written to android.util.Log.
 */
public class KMLog {

	public static void debug(final String tag, final String message) {
		Log.d(tag, message);
	}

	public static void warning(final String tag, final String message, final Throwable tr) {
		Log.w(tag, message, tr);
	}

	public static void printThrowableError(final String tag, final Throwable tr) {
		// String.valueOf turns a null message into the text "null".
		Log.e(tag, String.valueOf(tr.getMessage()), tr);
	}
}
