/*
 * Stand-in for the Facebook SDK's client. There is no Facebook here: authorize grants a session at
 * once, request answers from that session alone, and dialog shows a plain dialog with the action
 * and the params it is given, whose Post completes and whose Cancel cancels.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.UUID;

public class Facebook {
	private static final long SESSION_LENGTH_MILLIS = 60 * 60 * 1000L;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Grants a one-hour session and calls onComplete at once, unlike the Facebook SDK, which first
	 * shows a login screen.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = appId + ":" + UUID.randomUUID();
		accessExpires = System.currentTimeMillis() + SESSION_LENGTH_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(SESSION_LENGTH_MILLIS / 1000));
		listener.onComplete(values);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public String logout(Context context) {
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	/**
	 * Answers with the graph path as id and fetches nothing, unlike the SDK, which sends the
	 * request to the Graph API.
	 */
	public String request(String graphPath) {
		if (!isSessionValid()) {
			return "{\"error\":{\"message\":\"No valid session\"}}";
		}
		return "{\"id\":" + JSONObject.quote(graphPath) + "}";
	}

	public void dialog(Context context, final String action, Bundle parameters, final DialogListener listener) {
		StringBuilder message = new StringBuilder();
		for (String key : new String[] { "name", "description", "link", "actions", "message" }) {
			if (parameters.getString(key) != null) {
				message.append(parameters.getString(key)).append('\n');
			}
		}
		new AlertDialog.Builder(context)
			.setTitle(action)
			.setMessage(message.toString().trim())
			.setPositiveButton("Post", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Bundle values = new Bundle();
					values.putString("post_id", action + "_" + System.currentTimeMillis());
					listener.onComplete(values);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onCancel();
				}
			})
			.show();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
