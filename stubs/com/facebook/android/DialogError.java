/*
 * Stand-in for the Facebook SDK's DialogError: a Facebook dialog that failed to show.
 */
package com.facebook.android;

public class DialogError extends Exception {
	private static final long serialVersionUID = 1L;

	public DialogError(String message) {
		super(message);
	}
}
