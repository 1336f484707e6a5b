/*
 * Drives MainAppActivity under Robolectric and checks it through what its current page shows: page
 * turns by drag, the alerts at the ends of a list and for rating, the header tap, the favorite,
 * mail and Twitter buttons, the back key and the ad strip. Each test gets a fresh activity from
 * Host.main in start and reads the page through main.mainView, which a page turn replaces with a
 * new view. showAuthor hands onActivityResult a picked author, and the pages then hold that
 * author's quotes. Favorites are counted from the data manager only after a pause and resume of
 * the same controller.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;
import com.privabex.freequotes.data.Quote;
import com.privabex.freequotes.datamanager.DataManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainAppActivityTest {
	/**
	 * Kept beside the activity so tests can pause and resume the same instance.
	 */
	private ActivityController<MainAppActivity> controller;
	private MainAppActivity main;

	@Before
	public void start() throws Exception {
		controller = Host.main();
		main = controller.get();
	}

	/**
	 * Looks the id up in the current page rather than the activity, so it follows page turns.
	 */
	private String text(int id) {
		return ((TextView) main.mainView.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		main.mainView.findViewById(id).performClick();
	}

	/**
	 * Request code 0 with RESULT_OK and mode 2 makes an author pick; the tests then see only that
	 * author's quotes, three for Mark Twain and a single page for Aristotle.
	 */
	private void showAuthor(String author) {
		main.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("mode", 2).putExtra("author", author));
	}

	/**
	 * Reads the count from the favorites list adapter, so it shows what the data manager has
	 * stored, not the button state.
	 */
	private int favorites() {
		return DataManagerFactory.getInstance().getDataManager().getFavoritesListAdapter(main).getCount();
	}

	@Test
	public void dragsTurnPagesWithTheirAnimations() {
		View first = main.mainView;
		String firstQuote = text(R.id.quote);
		// A drag up (negative y) turns to the next page and a drag down goes back; a left then
		// right drag also ends on the first quote.
		Host.drag(main, 0, -100);
		assertNotSame(first, main.mainView);
		// The incoming and the outgoing page each carry one animation.
		assertEquals(1, shadowOf(main.mainView).getAnimations().size());
		assertEquals(1, shadowOf(first).getAnimations().size());
		Host.drag(main, 0, 100);
		assertEquals(firstQuote, text(R.id.quote));
		Host.drag(main, -100, 0);
		Host.drag(main, 100, 0);
		assertEquals(firstQuote, text(R.id.quote));
		// Old pages are taken off, so only one page stays in content after several turns.
		assertEquals(1, main.content.getChildCount());

		View page = main.mainView;
		// A 5-pixel scroll after onDown returns false and leaves the page in place.
		main.onDown(null);
		assertFalse(main.onScroll(null, null, 5, -5));
		assertSame(page, main.mainView);

		// Passing the old first page as convertView checks that a recycled view is refilled with
		// quote 7.
		View recycled = main.currentAdapter.getView(7, first, main.content);
		assertEquals(((Quote) main.currentAdapter.getItem(7)).getContent(), ((TextView) recycled.findViewById(R.id.quote)).getText().toString());
	}

	@Test
	public void theEndsOfAListShowTheirAlertUntilHiddenForever() {
		// Dragging back from the first page finds no previous page, so the alert shows.
		Host.drag(main, 0, 100);
		AlertDialog first = Host.dialog();
		assertEquals(main.getString(R.string.no_previous_header), Host.title(first));
		// The positive button stores false under No_previous_page; the next drag shows no new
		// dialog, so the latest one is still the first.
		Host.click(first, AlertDialog.BUTTON_POSITIVE);
		assertFalse(main.getSharedPreferences("FQuotesAlert", Context.MODE_PRIVATE).getBoolean("No_previous_page", true));
		Host.drag(main, 0, 100);
		assertSame(first, Host.dialog());

		showAuthor("Aristotle");
		View last = main.mainView;
		// Aristotle's first page is also his last, so a drag up shows the no-next alert and keeps
		// the page.
		Host.drag(main, 0, -100);
		assertEquals(main.getString(R.string.no_next_header), Host.title(Host.dialog()));
		assertSame(last, main.mainView);
	}

	@Test
	public void aTapShowsOrHidesTheHeaderForLaterPagesToo() {
		showAuthor("Mark Twain");
		// After an author pick the header starts hidden; a drag of zero length counts as a tap and
		// toggles it.
		assertEquals(View.INVISIBLE, main.mainView.findViewById(R.id.header).getVisibility());
		Host.drag(main, 0, 0);
		assertEquals(View.VISIBLE, main.mainView.findViewById(R.id.header).getVisibility());
		Host.drag(main, 0, -100);
		// The next page keeps the header state that the tap set.
		assertEquals("2 of 3", text(R.id.counter));
		assertEquals(View.VISIBLE, main.mainView.findViewById(R.id.header).getVisibility());
		Host.drag(main, 0, 0);
		assertEquals(View.INVISIBLE, main.mainView.findViewById(R.id.header).getVisibility());
	}

	@Test
	public void favoriteTogglesTheQuoteAndIsStoredOnPause() {
		click(R.id.fq_favorite_button);
		assertTrue(main.mainView.findViewById(R.id.fq_favorite_button).isSelected());
		// The toast sits at the top, a quarter of the screen height down.
		Toast added = ShadowToast.getLatestToast();
		assertEquals(main.getString(R.string.Added_to_Favorites), ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, added.getGravity());
		assertEquals(SharedManager.metricHeight / 4, added.getYOffset());
		controller.pause().resume();
		assertEquals(1, favorites());

		click(R.id.fq_favorite_button);
		assertFalse(main.mainView.findViewById(R.id.fq_favorite_button).isSelected());
		assertEquals(main.getString(R.string.Removed_from_Favorites), ShadowToast.getTextOfLatestToast());
		// Removing reuses the same Toast object with new text.
		assertSame(added, ShadowToast.getLatestToast());
		controller.pause().resume();
		assertEquals(0, favorites());
	}

	@Test
	public void twoFavoriteTapsOnALoadedListAddThenRemove() {
		showAuthor("Mark Twain");
		// Both taps hit the same quote, so it ends removed and nothing is stored.
		click(R.id.fq_favorite_button);
		click(R.id.fq_favorite_button);
		assertEquals(main.getString(R.string.Removed_from_Favorites), ShadowToast.getTextOfLatestToast());
		assertFalse(main.mainView.findViewById(R.id.fq_favorite_button).isSelected());
		controller.pause().resume();
		assertEquals(0, favorites());
	}

	@Test
	public void mailSendsTheQuoteByItsAuthor() {
		showAuthor("Plato");
		click(R.id.fq_mail_button);
		// The mail is a plain-text send whose subject names the author and whose body starts with
		// the quoted text.
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("Quote by Plato", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(body.startsWith("\"The beginning is the most important part of the work.\""));
		assertTrue(body.contains("- Plato") && body.contains("Download Now!"));
	}

	@Test
	public void twitterCutsALongQuoteToFitTheTweet() {
		showAuthor("Winston Churchill");
		click(R.id.fq_twitter_button);
		Intent tweet = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text=%22We%20shall%20fight"));
		String message = tweet.getData().getQueryParameter("text");
		String quote = message.substring(0, message.indexOf('\n'));
		// Worked number: 140 minus 21 for " by Winston Churchill", minus 30, minus 2 leaves 87
		// characters for the quote, counted with its quote marks and the trailing "...".
		assertEquals(140 - " by Winston Churchill".length() - 30 - 2, quote.length());
		assertTrue(quote.startsWith("\"We shall fight on the beaches") && quote.endsWith("...\""));
		assertTrue(message.startsWith(quote + "\n by Winston Churchill https://"));
	}

	@Test
	public void backAsksBeforeClosing() {
		// onKeyDown consumes Back and asks first; the negative button keeps the activity, the
		// positive one finishes it.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(main.getString(R.string.Close_App_Alert_Title), Host.title(Host.dialog()));
		Host.click(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void theTwentyFirstPageTurnAsksOnceForARating() {
		// Twenty turns raise no dialog; the twenty-first shows the rating alert.
		for (int turn = 1; turn <= 20; turn++) {
			Host.drag(main, 0, -100);
		}
		assertNull(Host.dialog());
		Host.drag(main, 0, -100);
		AlertDialog rate = Host.dialog();
		assertEquals(main.getString(R.string.Rate_Us_Alert_Title), Host.title(rate));
		Host.click(rate, AlertDialog.BUTTON_POSITIVE);
		// Its positive button opens the market details for the app's package, and a later turn
		// shows no new dialog.
		assertEquals(Uri.parse("market://details?id=com.privabex.freequotes"), shadowOf(main).getNextStartedActivity().getData());
		Host.drag(main, 0, -100);
		assertSame(rate, Host.dialog());
	}

	@Test
	public void ratingOpensThePlayWebAddressWhenNothingHandlesTheMarket() throws Exception {
		// With checkActivities on, starting an intent that no activity matches fails; only an http
		// browser is registered, so the market link fails and the Play web address is opened
		// instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
		main.showRatingAlertDialog();
		Host.click(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://play.google.com/store/apps/details?id=com.privabex.freequotes", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void theAdStripAndEachPageGetTheAdHeight() {
		int adHeight = SharedManager.getInstance().getAdViewHeightInPixels(main);
		AdWhirlLayout ad = (AdWhirlLayout) main.findViewById(R.id.adwhirl_layout);
		assertSame(main, ad.getAdWhirlInterface());
		// The strip is bounded by the display width and the ad height, and the activity is its
		// listener.
		assertEquals(main.getWindowManager().getDefaultDisplay().getWidth(), ad.getMaxWidth());
		assertEquals(adHeight, ad.getMaxHeight());
		assertEquals(new HashSet<String>(Arrays.asList("quotes", "funny", "cool", "proverbs")), AdWhirlTargeting.getKeywordSet());
		Host.drag(main, 0, -100);
		// Each new page pads its bottom by the same ad height.
		assertEquals(adHeight, main.mainView.findViewById(R.id.fq_bottom_padding_view).getLayoutParams().height);
	}
}
