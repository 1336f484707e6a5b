/*
 * Checks Database.findByPrimaryKey against an in-memory SQLite database. A stored quote is mapped
 * field by field, with the 1 in favorite becoming true. A missing key throws ModelException, and
 * so does a table that lacks the model's columns.
 */
package com.arellomobile.android.libs.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.arellomobile.android.libs.cache.db.model.ModelException;
import com.privabex.freequotes.data.Author;
import com.privabex.freequotes.data.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void findByPrimaryKeyMapsTheRowOrThrowsForAMissingKey() throws Exception {
		// create(null) opens an in-memory database, so each run starts empty.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE quotes (_id INTEGER PRIMARY KEY, quote TEXT, author TEXT, favorite INTEGER)");
		ContentValues row = new ContentValues();
		row.put("_id", 7);
		row.put("quote", "Knowledge is power.");
		row.put("author", "Francis Bacon");
		row.put("favorite", 1);
		db.insert("quotes", null, row);
		Database database = new Database(db);

		Quote quote = database.findByPrimaryKey(Quote.class, 7);
		assertEquals(7, quote.getId());
		assertEquals("Knowledge is power.", quote.getContent());
		assertEquals("Francis Bacon", quote.getAuthor());
		assertTrue(quote.isFavorite());

		try {
			// Key 8 was never inserted, so moveToFirst fails and the exception is thrown before
			// any mapping.
			database.findByPrimaryKey(Quote.class, 8);
			fail("a missing key must throw");
		} catch (ModelException expected) {
		}
		db.execSQL("CREATE TABLE authors (_id INTEGER PRIMARY KEY, name TEXT)");
		db.execSQL("INSERT INTO authors (_id, name) VALUES (1, 'Plato')");
		try {
			database.findByPrimaryKey(Author.class, 1);
			fail("a row without the model's columns must throw");
		} catch (ModelException expected) {
		}
	}
}
