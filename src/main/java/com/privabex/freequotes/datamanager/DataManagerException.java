package com.privabex.freequotes.datamanager;

/**
 * The quotes database could not be set up: too little free space, or the set-up failed.
 */
public class DataManagerException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataManagerException(final String message) {
		super(message);
	}

	public DataManagerException(final Throwable cause) {
		super(cause);
	}
}
