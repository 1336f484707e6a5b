/*
 * Maps rows of the "authors" table to objects through annotations on the getters: the "_id" column
 * is the integer primary key and "author" is the name. The class-level FastSearchable annotation
 * gives the cache library a fixed alphabet of 40 entries: one digit entry, all 26 upper-case
 * letters and 13 lower-case letters. Only upper-case letters have nonzero counts, and they total
 * 23; the digit and every lower-case entry are 0. The library fills instances through the setters,
 * and the adapters read quotes and authors from the database by these mappings.
 */
package com.privabex.freequotes.data;

import com.arellomobile.android.libs.cache.db.annotations.AlphabetElement;
import com.arellomobile.android.libs.cache.db.annotations.FastSearchable;
import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;

/**
 * Each entry pairs a leading character with a count: digit first, then upper case, then lower
 * case. The counts are literals, not read from the table, so they must change when the authors
 * data changes. For example, A has 3 entries and b has 0.
 */
@FastSearchable(
	alphabet = {
		@AlphabetElement(name = "1", count = 0),
		@AlphabetElement(name = "A", count = 3),
		@AlphabetElement(name = "B", count = 1),
		@AlphabetElement(name = "C", count = 2),
		@AlphabetElement(name = "D", count = 0),
		@AlphabetElement(name = "E", count = 1),
		@AlphabetElement(name = "F", count = 1),
		@AlphabetElement(name = "G", count = 1),
		@AlphabetElement(name = "H", count = 2),
		@AlphabetElement(name = "I", count = 1),
		@AlphabetElement(name = "J", count = 1),
		@AlphabetElement(name = "K", count = 0),
		@AlphabetElement(name = "L", count = 1),
		@AlphabetElement(name = "M", count = 1),
		@AlphabetElement(name = "N", count = 0),
		@AlphabetElement(name = "O", count = 1),
		@AlphabetElement(name = "P", count = 1),
		@AlphabetElement(name = "Q", count = 0),
		@AlphabetElement(name = "R", count = 0),
		@AlphabetElement(name = "S", count = 2),
		@AlphabetElement(name = "T", count = 1),
		@AlphabetElement(name = "U", count = 0),
		@AlphabetElement(name = "V", count = 1),
		@AlphabetElement(name = "W", count = 2),
		@AlphabetElement(name = "X", count = 0),
		@AlphabetElement(name = "Y", count = 0),
		@AlphabetElement(name = "Z", count = 0),
		@AlphabetElement(name = "a", count = 0),
		@AlphabetElement(name = "b", count = 0),
		@AlphabetElement(name = "c", count = 0),
		@AlphabetElement(name = "d", count = 0),
		@AlphabetElement(name = "e", count = 0),
		@AlphabetElement(name = "f", count = 0),
		@AlphabetElement(name = "m", count = 0),
		@AlphabetElement(name = "o", count = 0),
		@AlphabetElement(name = "q", count = 0),
		@AlphabetElement(name = "r", count = 0),
		@AlphabetElement(name = "s", count = 0),
		@AlphabetElement(name = "u", count = 0),
		@AlphabetElement(name = "v", count = 0)
	}
)


@TableName("authors")
public class Author {
	// Holds the "_id" column; QuotesProxyAdapter-style lookups by primary key rely on it being
	// unique.
	protected int id;
	protected String author;
	
	// Column mapping sits on the getters, so renaming a getter without its annotation breaks the
	// mapping; the setters carry none.
	@FieldName("_id")
	@PrimaryKey
	public int getId() {
		return id;
	}
	public void setId(final int id) {
		this.id = id;
	}
	
	// The author list binds this same "author" column to its row text.
	@FieldName("author")
	public String getAuthor() {
		return author;
	}
	public void setAuthor(final String author) {
		this.author = author;
	}
}
