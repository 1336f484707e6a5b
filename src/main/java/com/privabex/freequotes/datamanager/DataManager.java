/*
 * Builds the screens' adapters and quote lists from one DataBaseWrapper. Random quotes come in
 * batches of twenty. Author quotes and favorites are cursors matched on one column and wrapped in
 * QuotesProxyAdapter together with the database. The author list wraps the author cursor. Favorite
 * changes reach the database only when storeFavorites is called with the quotes.
 */
package com.privabex.freequotes.datamanager;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

import com.privabex.freequotes.R;
import com.privabex.freequotes.adapters.AuthorsAdapter;
import com.privabex.freequotes.adapters.QuotesProxyAdapter;
import com.privabex.freequotes.adapters.RandomListAdapter;
import com.privabex.freequotes.data.Quote;

import java.util.List;

/**
 * The lists the screens show, built over the quotes database.
 */
public class DataManager {
	private static final int RANDOM_BATCH_SIZE = 20;

	protected DataBaseWrapper database;

	public DataManager(final DataBaseWrapper database) {
		this.database = database;
	}

	public List<Quote> getRandomQuotes() {
		return database.getRandomQuotes(RANDOM_BATCH_SIZE);
	}

	public ListAdapter getRandomListAdapter(final Context context) {
		return new RandomListAdapter(context);
	}

	public ListAdapter getAuthorQuotesListAdapter(final Context context, final String author) {
		return getQuotesListAdapter(context, "author", author);
	}

	public ListAdapter getFavoritesListAdapter(final Context context) {
		// Favorites are the rows whose flag column equals "1", the value storeFavorite writes for
		// true.
		return getQuotesListAdapter(context, "favorite", "1");
	}

	public AuthorsAdapter getAuthorsListAdapter(final Context context) {
		// An empty filter lists every author, so the fast-scroll sections line up with the rows.
		return new AuthorsAdapter(database.getAuthorsAdapter(context, R.layout.list_line,
				new String[] { "author" }, new int[] { android.R.id.text1 }, ""), database, context);
	}

	public void storeFavorites(final List<Quote> quotes) {
		for (final Quote quote : quotes) {
			database.storeFavorite(quote);
		}
	}

	private ListAdapter getQuotesListAdapter(final Context context, final String column, final String value) {
		// Each page binds the quote and author columns to its two text views. Flag 0 means the
		// cursor adapter registers no content observer.
		return new QuotesProxyAdapter(new SimpleCursorAdapter(context, R.layout.quote_page, database.getQuotes(column, value),
				new String[] { "quote", "author" }, new int[] { R.id.quote, R.id.quote_author }, 0), database);
	}
}
