package com.privabex.freequotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privabex.freequotes.adapters.AlertAdapter;
import com.privabex.freequotes.datamanager.DataManagerException;
import com.privabex.freequotes.datamanager.DataManagerFactory;

public class Splash extends Activity {

	/**
	 * Set when the activity is destroyed, so the background thread does not open the main screen
	 * after the splash has been closed.
	 */
	private volatile boolean finished = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Sets up the data manager on a background thread.
		new Thread(new Runnable() {
			public void run() {
				DataManagerFactory dmf = DataManagerFactory.getInstance();
				try {
					// On DataManagerException, an alert is shown and the thread returns without
					// waiting or opening the main screen.
					dmf.setupDataManager(Splash.this);
				} catch (DataManagerException e) {
					// Not enough free space to set up the data.
					AlertAdapter.showAlert(Splash.this, R.string.no_free_space_header, R.string.no_free_space_message);
					finish();
					return;
				}

				// Keep the splash screen visible for about 2 seconds
				try {
					// If interrupted, the wait just ends early.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}

				if (!finished) {
					Intent mainAppIntent = new Intent(Splash.this, MainAppActivity.class);
					startActivity(mainAppIntent);
					finish();
				}
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finished = true;
	}
}
