package com.arellomobile.android.libs.cache.db.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One fast-scroll section: its label and how many rows it holds.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlphabetElement {
	String name();

	int count();
}
