/*
 * Runs the app's queries on the SQLiteDatabase held by Database. Authors come back as a cursor
 * adapter with fast-scroll sections, random quotes as a list mapped through Database.read, a
 * column match as an open cursor, and favorite flags are written back one row at a time. The
 * sections are fixed by the counts in Author's @FastSearchable annotation and do not change with
 * the filter or with the rows the query returns.
 */
package com.privabex.freequotes.datamanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;

import com.arellomobile.android.libs.cache.db.Database;
import com.arellomobile.android.libs.cache.db.annotations.AlphabetElement;
import com.arellomobile.android.libs.cache.db.annotations.FastSearchable;
import com.arellomobile.android.libs.cache.db.model.ModelException;
import com.privabex.freequotes.data.Author;
import com.privabex.freequotes.data.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * The queries of the quotes database: authors, quotes and favorite flags.
 */
public class DataBaseWrapper extends Database {

	public DataBaseWrapper(final SQLiteDatabase db) {
		super(db);
	}

	/**
	 * Authors in order of name whose name contains the filter, with Author's fast-scroll sections.
	 */
	public ListAdapter getAuthorsAdapter(final Context context, final int layout, final String[] from, final int[] to, final String filter) {
		// The filter is bound as a LIKE argument wrapped in %, so an empty filter matches every
		// non-null name. The cursor stays open for the adapter to read.
		final Cursor cursor = db.query("authors", null, "author LIKE ?", new String[] { "%" + filter + "%" }, null, null, "author");
		return new AuthorsCursorAdapter(context, layout, cursor, from, to);
	}

	public List<Quote> getRandomQuotes(final int count) {
		final List<Quote> quotes = new ArrayList<Quote>();
		// SQLite's RANDOM() ordering with a limit of count gives up to count rows in a new order
		// each call, and fewer if the table is smaller.
		final Cursor cursor = db.query("quotes", null, null, null, null, null, "RANDOM()", String.valueOf(count));
		try {
			while (cursor.moveToNext()) {
				quotes.add(read(Quote.class, cursor));
			}
		} catch (ModelException e) {
			// A row that can't be mapped becomes an unchecked exception, so callers need not
			// declare ModelException.
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return quotes;
	}

	/**
	 * Quotes whose column equals the value, in the order they were stored.
	 */
	public Cursor getQuotes(final String column, final String value) {
		// Only the value is bound; the column name is joined into the SQL text. The cursor is
		// returned open and the caller owns it.
		return db.query("quotes", null, column + " = ?", new String[] { value }, null, null, "_id");
	}

	public void storeFavorite(final Quote quote) {
		final ContentValues values = new ContentValues();
		// The boolean is stored as 1 or 0, which matches read's nonzero test and the "1" that the
		// favorites list queries for.
		values.put("favorite", quote.isFavorite());
		db.update("quotes", values, "_id = ?", new String[] { String.valueOf(quote.getId()) });
	}

	/**
	 * Section k starts at the sum of the counts of the sections before it.
	 */
	private static class AuthorsCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {
		/**
		 * Read once per adapter. The section order has to follow the rows' sort by author for the
		 * positions to match.
		 */
		private final AlphabetElement[] alphabet = Author.class.getAnnotation(FastSearchable.class).alphabet();

		AuthorsCursorAdapter(final Context context, final int layout, final Cursor cursor, final String[] from, final int[] to) {
			super(context, layout, cursor, from, to, 0);
		}

		@Override
		public Object[] getSections() {
			final String[] sections = new String[alphabet.length];
			for (int i = 0; i < alphabet.length; i++) {
				sections[i] = alphabet[i].name();
			}
			return sections;
		}

		@Override
		public int getPositionForSection(final int section) {
			// Sums the counts before the section: with counts 3, 5, 2, section 2 starts at 3 + 5 =
			// 8, and a section past the end gives the total, 10.
			int position = 0;
			for (int i = 0; i < section && i < alphabet.length; i++) {
				position += alphabet[i].count();
			}
			return position;
		}

		@Override
		public int getSectionForPosition(final int position) {
			int section = 0;
			// Assumes at least one section. Walks section ends: with counts 3, 5, 2, position 8
			// passes end 3 and then end 8, landing in section 2. Positions past the total stay in
			// the last section.
			int end = alphabet[0].count();
			while (position >= end && section < alphabet.length - 1) {
				end += alphabet[++section].count();
			}
			return section;
		}
	}
}
