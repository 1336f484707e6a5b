/*
 * setupDataManager uses the presence of the database file to decide whether to build. On a first
 * run both assets are read into memory and checked against free space before the file is created,
 * then the schema and the rows are loaded in one transaction. An IO or SQL failure on a first run
 * deletes the half-made file, so the next call starts over. getDataManager returns null until a
 * setup has succeeded.
 */
package com.privabex.freequotes.datamanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Singleton. Opens the quotes database, building it on the first run from the schema and the
 * tab-separated author and quote lines shipped in assets. Later runs keep it, favorites included.
 */
public class DataManagerFactory {
	private static final String DATABASE_NAME = "quotes.db";
	private static final String SCHEMA_ASSET = "schema.sql";
	private static final String QUOTES_ASSET = "quotes.txt";

	private static DataManagerFactory instance = null;

	/**
	 * Volatile so that a thread calling the unsynchronized getDataManager sees the manager set
	 * inside the synchronized setup.
	 */
	private volatile DataManager dataManager = null;

	private DataManagerFactory() {
	}

	public static synchronized DataManagerFactory getInstance() {
		if (instance == null) {
			instance = new DataManagerFactory();
		}
		return instance;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	public synchronized void setupDataManager(final Context context) throws DataManagerException {
		final File file = context.getDatabasePath(DATABASE_NAME);
		// Checked before opening, because openOrCreateDatabase creates the file and would make
		// every later check look like a repeat run.
		final boolean firstRun = !file.exists();
		try {
			String schema = null;
			String quotes = null;
			if (firstRun) {
				schema = readAsset(context, SCHEMA_ASSET);
				quotes = readAsset(context, QUOTES_ASSET);
				// Compares free bytes with the character count of both assets. It throws before
				// the file exists, and since the catch below doesn't take it, nothing is deleted.
				if (new StatFs(file.getParent()).getAvailableBytes() < schema.length() + quotes.length()) {
					throw new DataManagerException("Not enough free space for the quotes database");
				}
			}
			final SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
			if (firstRun) {
				build(db, schema, quotes);
			}
			dataManager = new DataManager(new DataBaseWrapper(db));
		} catch (IOException | SQLException e) {
			if (firstRun) {
				// Only on a first run; an existing database and its favorites are left in place.
				SQLiteDatabase.deleteDatabase(file);
			}
			throw new DataManagerException(e);
		}
	}

	private static void build(final SQLiteDatabase db, final String schema, final String quotes) {
		db.beginTransaction();
		try {
			// Splitting on ';' assumes no statement has a semicolon inside a literal. Blank
			// pieces, such as the one after the last ';', are skipped.
			for (final String statement : schema.split(";")) {
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
			final ContentValues values = new ContentValues();
			// One ContentValues is reused for every row. Each line with exactly one tab gives
			// author then quote; lines of any other shape, such as a trailing empty line, are
			// skipped.
			for (final String line : quotes.split("\n")) {
				final String[] authorAndQuote = line.split("\t");
				if (authorAndQuote.length == 2) {
					values.put("author", authorAndQuote[0]);
					values.put("quote", authorAndQuote[1]);
					db.insertOrThrow("quotes", null, values);
				}
			}
			// Runs after all quotes are in, filling authors with one row per distinct name.
			db.execSQL("INSERT INTO authors (author) SELECT DISTINCT author FROM quotes ORDER BY author");
			db.setTransactionSuccessful();
		} finally {
			// If setTransactionSuccessful was not reached, as when an insert throws, ending the
			// transaction rolls back every statement.
			db.endTransaction();
		}
	}

	private static String readAsset(final Context context, final String name) throws IOException {
		final InputStream in = context.getAssets().open(name);
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) > 0;) {
				out.write(buffer, 0, read);
			}
			// Decoded only after all bytes are in, so a multi-byte UTF-8 character split across
			// two buffers still comes out whole.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
