/*
 * Shows a notice the user can silence for good. onCreate reads a hide flag from the activity's
 * private preferences. If the flag is unset, it shows a dialog titled and worded from the resource
 * ids in the intent, with an OK button that only finishes and a hide button that stores the flag
 * first. Once the flag is stored, later launches finish at once. showAlert starts the activity
 * with both ids.
 */
package com.privabex.freequotes.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.privabex.freequotes.R;

public class ChangeAlertAdapter extends Activity {
	private static final String KEY = "FQuotesAlert";
	private static final String HIDE_KEY = "hide";
	
	protected SharedPreferences preferences;
	
	private static final String header_id_key="headerId";
	private static final String message_id_key="messageId";
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The flag lives in its own preferences file, so it is kept apart from other settings.
		preferences = getSharedPreferences(KEY, MODE_PRIVATE);
		
		final boolean hide = preferences.getBoolean(HIDE_KEY, false);
		if (!hide) {
			new AlertDialog.Builder(this)
				.setNegativeButton(R.string.ok_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ChangeAlertAdapter.this.finish();
					}
				})
				.setPositiveButton(R.string.hide_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						final SharedPreferences.Editor editor = preferences.edit();
						editor.putBoolean(HIDE_KEY, true);
						// commit writes the flag synchronously, so it is saved before the activity
						// finishes.
						editor.commit();
						ChangeAlertAdapter.this.finish();
					}
				})
				.setTitle(getIntent().getIntExtra(header_id_key, 0))
				.setMessage(getIntent().getIntExtra(message_id_key, 0))
				.show();
		} else {
			// Finishing without a dialog keeps the hidden case from leaving an empty activity on
			// screen.
			finish();
		}
	}
	
	public static void showAlert(Activity context, int header_id, int message_id) {
		context.startActivity(new Intent(context, ChangeAlertAdapter.class)
			.putExtra(header_id_key, header_id)
			.putExtra(message_id_key, message_id)
		);
	}
}
