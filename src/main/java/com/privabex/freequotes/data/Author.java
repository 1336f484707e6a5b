package com.privabex.freequotes.data;

import com.arellomobile.android.libs.cache.db.annotations.AlphabetElement;
import com.arellomobile.android.libs.cache.db.annotations.FastSearchable;
import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;

/**
 * Each entry pairs a leading character with a count: digit first, then upper case, then lower
 * case. The counts are literals, not read from the table, so they must change when the authors
 * data changes. For example, J has 1168 entries and b has 1.
 */
@FastSearchable(
	alphabet = {
		@AlphabetElement(name = "1", count = 7),
		@AlphabetElement(name = "A", count = 809),
		@AlphabetElement(name = "B", count = 463),
		@AlphabetElement(name = "C", count = 588),
		@AlphabetElement(name = "D", count = 541),
		@AlphabetElement(name = "E", count = 502),
		@AlphabetElement(name = "F", count = 305),
		@AlphabetElement(name = "G", count = 479),
		@AlphabetElement(name = "H", count = 517),
		@AlphabetElement(name = "I", count = 112),
		@AlphabetElement(name = "J", count = 1168),
		@AlphabetElement(name = "K", count = 208),
		@AlphabetElement(name = "L", count = 427),
		@AlphabetElement(name = "M", count = 757),
		@AlphabetElement(name = "N", count = 177),
		@AlphabetElement(name = "O", count = 124),
		@AlphabetElement(name = "P", count = 446),
		@AlphabetElement(name = "Q", count = 21),
		@AlphabetElement(name = "R", count = 631),
		@AlphabetElement(name = "S", count = 658),
		@AlphabetElement(name = "T", count = 406),
		@AlphabetElement(name = "U", count = 34),
		@AlphabetElement(name = "V", count = 103),
		@AlphabetElement(name = "W", count = 500),
		@AlphabetElement(name = "X", count = 4),
		@AlphabetElement(name = "Y", count = 24),
		@AlphabetElement(name = "Z", count = 25),
		@AlphabetElement(name = "a", count = 3),
		@AlphabetElement(name = "b", count = 1),
		@AlphabetElement(name = "c", count = 2),
		@AlphabetElement(name = "d", count = 1),
		@AlphabetElement(name = "e", count = 4),
		@AlphabetElement(name = "f", count = 3),
		@AlphabetElement(name = "m", count = 1),
		@AlphabetElement(name = "o", count = 2),
		@AlphabetElement(name = "q", count = 1),
		@AlphabetElement(name = "r", count = 1),
		@AlphabetElement(name = "s", count = 2),
		@AlphabetElement(name = "u", count = 4),
		@AlphabetElement(name = "v", count = 1)
	}
)


@TableName("authors")
public class Author {
	protected int id;
	protected String author;
	
	// An id column named "_id" is what Android cursor adapters read for row ids. It is also the
	// primary key used to look rows up.
	@FieldName("_id")
	@PrimaryKey
	public int getId() {
		return id;
	}
	public void setId(final int id) {
		this.id = id;
	}
	
	// Maps to the "author" column, which the authors list binds to text1 and filters on.
	@FieldName("author")
	public String getAuthor() {
		return author;
	}
	public void setAuthor(final String author) {
		this.author = author;
	}
}
