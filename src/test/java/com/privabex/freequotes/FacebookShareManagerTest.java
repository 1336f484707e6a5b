/*
 * Follows the Facebook share flow from the main screen. The button opens a feed dialog with the
 * shown quote, its author, a link and a Download action. Confirming it leads to the apprequests
 * invite dialog and records the prompt time in the activity's preferences. A second share soon
 * after ends with no invite dialog. Destroying the activity must end the Facebook session, which
 * the test polls for in case it ends later.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.facebook.android.Facebook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareManagerTest {

	@Test
	public void facebookPostsTheQuoteThenInvitesFriendsAtMostEveryTwentyMinutes() throws Exception {
		ActivityController<MainAppActivity> controller = Host.main();
		MainAppActivity main = controller.get();
		// Captured before sharing, so the dialog message can be matched against it.
		String quote = ((TextView) main.mainView.findViewById(R.id.quote)).getText().toString();
		String author = ((TextView) main.mainView.findViewById(R.id.quote_author)).getText().toString();

		main.mainView.findViewById(R.id.fq_facebook_button).performClick();
		AlertDialog feed = Host.dialog();
		assertEquals("feed", Host.title(feed));
		String shown = shadowOf(feed).getMessage().toString();
		// The message starts with the quote, a new line, "- " and the author, then a link.
		assertTrue(shown.startsWith(quote + "\n- " + author + "\nhttp://"));
		assertTrue(shown.contains("\"name\":\"Download " + main.getString(R.string.app_name) + "\""));

		Host.click(feed, AlertDialog.BUTTON_POSITIVE);
		AlertDialog invite = Host.dialog();
		assertEquals("apprequests", Host.title(invite));
		assertEquals(main.getString(R.string.app_name) + " for Android", shadowOf(invite).getMessage().toString());
		// The preference key the manager uses for the invite time. 0 is the default when it was
		// never set.
		long prompted = main.getPreferences(Context.MODE_PRIVATE).getLong("FACEBOOK_PROMPT_FRIENDS_INVITE_DIALOG_TIMESTAMP_KEY", 0);
		assertTrue(prompted > 0);

		main.mainView.findViewById(R.id.fq_facebook_button).performClick();
		// Confirming this second feed shows no invite, so the latest dialog is still a feed.
		Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("feed", Host.title(Host.dialog()));

		controller.destroy();
		// The client is a static field, so it can still be read after the activity is destroyed.
		Field client = FacebookShareManager.class.getDeclaredField("facebook");
		client.setAccessible(true);
		Facebook facebook = (Facebook) client.get(null);
		// Polls every 20 ms, for up to 5 s, until the session is no longer valid.
		for (long end = System.currentTimeMillis() + 5000; facebook.isSessionValid() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		assertFalse(facebook.isSessionValid());
	}
}
