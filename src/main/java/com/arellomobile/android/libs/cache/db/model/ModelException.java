package com.arellomobile.android.libs.cache.db.model;

/**
 * A row that is missing or can't be mapped onto its model class.
 */
public class ModelException extends Exception {
	private static final long serialVersionUID = 1L;

	public ModelException(String message) {
		super(message);
	}

	public ModelException(Throwable cause) {
		super(cause);
	}
}
