/*
 * Starts Splash under Robolectric and follows where it leads: to the main screen with a shipped
 * quote when the data directory has free space, to the no-space alert alone when none is
 * registered, and through two data setups that must keep stored favorites.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privabex.freequotes.adapters.AlertAdapter;
import com.privabex.freequotes.data.Quote;
import com.privabex.freequotes.datamanager.DataManager;
import com.privabex.freequotes.datamanager.DataManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** The README's start: Splash sets up the shipped data, then the main screen shows a quote. */
	@Test
	public void startOpensTheMainScreenWithAShippedQuote() throws Exception {
		// Registers 1000 total, free and available blocks for the data directory so Splash sees
		// room for its data.
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getDataDir(), 1000, 1000, 1000);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = Host.nextStarted(splash);
		assertEquals(MainAppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(Host.finishes(splash));

		// The main screen is built from the very intent Splash started.
		MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class, next).setup().get();
		String quote = ((TextView) main.mainView.findViewById(R.id.quote)).getText().toString();
		String author = ((TextView) main.mainView.findViewById(R.id.quote_author)).getText().toString();
		System.out.println("Main screen shows: " + quote + " - " + author);
		// The shown quote is wrapped in quote marks; without them, the author, a tab and the text
		// must make a whole line of quotes.txt, read at once through the \A delimiter.
		assertTrue(quote.startsWith("\"") && quote.endsWith("\""));
		try (InputStream in = splash.getAssets().open("quotes.txt")) {
			String shipped = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(shipped.contains(author + "\t" + quote.substring(1, quote.length() - 1) + "\n"));
		}
		assertEquals(View.VISIBLE, main.mainView.findViewById(R.id.header).getVisibility());
	}

	@Test
	public void withoutFreeSpaceTheStartShowsTheNoSpaceAlertOnly() throws Exception {
		// No stats are registered here, so Splash finds no free space.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent alert = Host.nextStarted(splash);
		assertEquals(AlertAdapter.class.getName(), alert.getComponent().getClassName());
		assertTrue(Host.finishes(splash));

		Robolectric.buildActivity(AlertAdapter.class, alert).setup();
		AlertDialog dialog = Host.dialog();
		assertEquals(splash.getString(R.string.no_free_space_header), Host.title(dialog));
		assertEquals(splash.getString(R.string.no_free_space_message), String.valueOf(shadowOf(dialog).getMessage()));
		// After 2.5 seconds Splash still has started nothing beyond the alert.
		Thread.sleep(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void laterRunsKeepTheDatabaseWithItsFavorites() throws Exception {
		// Favorites stored after the first setup must survive a second setup and come back as the
		// same quote.
		Host.setupData();
		DataManager data = DataManagerFactory.getInstance().getDataManager();
		Quote quote = data.getRandomQuotes().get(0);
		quote.setFavorite(true);
		data.storeFavorites(Arrays.asList(quote));

		Host.setupData();
		DataManager reopened = DataManagerFactory.getInstance().getDataManager();
		assertEquals(1, reopened.getFavoritesListAdapter(RuntimeEnvironment.getApplication()).getCount());
		assertEquals(quote, reopened.getFavoritesListAdapter(RuntimeEnvironment.getApplication()).getItem(0));
	}
}
