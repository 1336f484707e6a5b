package com.privabex.freequotes.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a finished message to Twitter's tweet composer, which a browser or the Twitter app opens.
 */
public class TwitterAdapter {
	private static final String TWEET_COMPOSER_URL = "https://twitter.com/intent/tweet?text=";

	public static void postToTwitter(final Activity activity, final String message) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TWEET_COMPOSER_URL + Uri.encode(message))));
	}
}
