/*
 * Checks the two alert activities. showAlert starts an activity from the host, and the test builds
 * that activity from the started intent to see its dialog. AlertAdapter shows a title and a
 * message, taken from resources or given as text, and finishes when its dialog is closed by a
 * button or canceled. ChangeAlertAdapter finishes on either button; once hidden with the positive
 * button, later starts finish at once and show no new dialog.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.privabex.freequotes.adapters.AlertAdapter;
import com.privabex.freequotes.adapters.ChangeAlertAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertAdaptersTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh host activity.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	private <T extends Activity> T started(Class<T> type) {
		// Takes the host's most recently started intent out of the queue and sets up that
		// activity, as the system would.
		return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private String message() {
		return shadowOf(Host.dialog()).getMessage().toString();
	}

	@Test
	public void alertShowsItsTitleAndMessageUntilClosed() {
		AlertAdapter.showAlert(host, R.string.no_next_header, R.string.no_next_body);
		AlertAdapter alert = started(AlertAdapter.class);
		assertEquals(host.getString(R.string.no_next_header), Host.title(Host.dialog()));
		assertEquals(host.getString(R.string.no_next_body), message());
		Host.click(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(alert.isFinishing());

		AlertAdapter.showAlert(host, R.string.no_next_header, "A text message");
		alert = started(AlertAdapter.class);
		assertEquals("A text message", message());
		// Canceling, as the back key does, instead of pressing a button. Idling the looper lets
		// the cancel handling run before the check.
		Host.dialog().cancel();
		Host.idle();
		assertTrue(alert.isFinishing());

		// With the message "x", the dialog is expected to show the General_Error_Title string
		// instead.
		AlertAdapter.showAlert(host, R.string.no_next_header, "x");
		started(AlertAdapter.class);
		assertEquals(host.getString(R.string.General_Error_Title), message());
	}

	@Test
	public void noticeFinishesAtOnceAfterHide() {
		ChangeAlertAdapter.showAlert(host, R.string.no_next_header, R.string.no_next_body);
		// Peeking leaves the intent in the queue for started() and keeps it for starting the
		// notice again below.
		Intent intent = shadowOf(host).peekNextStartedActivity();
		ChangeAlertAdapter notice = started(ChangeAlertAdapter.class);
		AlertDialog dialog = Host.dialog();
		assertEquals(host.getString(R.string.no_next_body), message());
		Host.click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(notice.isFinishing());

		// The negative button did not hide the notice, so a second start shows a fresh dialog.
		notice = Robolectric.buildActivity(ChangeAlertAdapter.class, intent).setup().get();
		Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(notice.isFinishing());
		AlertDialog hidden = Host.dialog();
		// After the positive button hid it, a third start finishes at once, and the latest dialog
		// is still the old one, so none was shown.
		notice = Robolectric.buildActivity(ChangeAlertAdapter.class, intent).setup().get();
		assertTrue(notice.isFinishing());
		assertSame(hidden, Host.dialog());
	}
}
