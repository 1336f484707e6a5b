/*
 * Shows one modal dialog inside its own activity and closes that activity as soon as the dialog
 * goes away. Callers use the static showAlert helpers, which start the activity with an intent
 * carrying a title resource id plus either a message resource id or plain message text. onCreate
 * reads those extras, builds and shows the dialog, and onDestroy dismisses it if it is still on
 * screen.
 */
package com.privabex.freequotes.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.privabex.freequotes.R;

public class AlertAdapter extends Activity {
	private static final String header_id_key="headerId";
	private static final String message_id_key="messageId";
	
	private AlertDialog alertDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both the OK button and cancelling (back key or touch outside) finish the activity, so
		// neither leaves an empty activity behind the dialog.
		alertDialog = new AlertDialog.Builder(this)
			.setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					AlertAdapter.this.finish();
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					AlertAdapter.this.finish();
				}
			})
			.setTitle(getIntent().getIntExtra(header_id_key, R.string.General_Error_Title))
			.setMessage(getIntent().getIntExtra(message_id_key, R.string.General_Error_Title))
			.create();
		
		String message = getIntent().getStringExtra(Intent.EXTRA_TEXT);
		// Plain text replaces the resource message only when it is longer than one character: "x"
		// is ignored and the resource message stays, while "Timeout" is shown.
		if (message != null && message.length() > 1) {
			alertDialog.setMessage(message);
		}
		
		alertDialog.show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving its activity's window; any exception
		// from dismiss is swallowed.
		try {
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
		} catch (Exception e) {}
	}
	
	public static void showAlert(Activity context, int header_id, int message_id) {
		context.startActivity(new Intent(context, AlertAdapter.class)
			.putExtra(header_id_key, header_id)
			.putExtra(message_id_key, message_id)
		);
	}
	
	/**
	 * No message id is put here, so the resource message falls back to the title default until the
	 * text extra replaces it.
	 */
	public static void showAlert(Activity context, int header_id, String message) {
		context.startActivity(new Intent(context, AlertAdapter.class)
			.putExtra(header_id_key, header_id)
			.putExtra(Intent.EXTRA_TEXT, message)
		);
	}
}
