/*
 * Holds one row of the quotes table. Database.read fills it by calling the setter that matches
 * each @FieldName getter, with the get or is prefix stripped, so isFavorite pairs with
 * setFavorite, and any nonzero favorite value becomes true.
 */
package com.privabex.freequotes.data;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;

/**
 * A quote of the "quotes" table. Copies of the same row are equal, whatever their favorite flag.
 */
@TableName("quotes")
public class Quote {
	protected int id;
	protected String content;
	protected String author;
	protected boolean favorite;

	@FieldName("_id")
	@PrimaryKey
	public int getId() {
		return id;
	}
	public void setId(final int id) {
		this.id = id;
	}

	@FieldName("quote")
	public String getContent() {
		return content;
	}
	public void setContent(final String content) {
		this.content = content;
	}

	@FieldName("author")
	public String getAuthor() {
		return author;
	}
	public void setAuthor(final String author) {
		this.author = author;
	}

	@FieldName("favorite")
	public boolean isFavorite() {
		return favorite;
	}
	public void setFavorite(final boolean favorite) {
		this.favorite = favorite;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof Quote && ((Quote) other).id == id;
	}

	/**
	 * Returns id itself, which keeps it consistent with equals, since both look only at id.
	 */
	@Override
	public int hashCode() {
		return id;
	}
}
