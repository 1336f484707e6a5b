/*
 * Passes count, ids and views straight through to a wrapped list adapter, but getItem returns a
 * Quote loaded from the database. The wrapped adapter's row id is used as that quote's primary
 * key.
 */
package com.privabex.freequotes.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.arellomobile.android.libs.cache.db.Database;
import com.arellomobile.android.libs.cache.db.model.ModelException;
import com.privabex.freequotes.data.Quote;

public class QuotesProxyAdapter extends BaseAdapter {
	protected Database database;
	protected ListAdapter adapter;
	
	public QuotesProxyAdapter(ListAdapter adapter, Database database) {
		this.adapter = adapter;
		this.database = database;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		Object quote = null;
		try {
			// On ModelException the stack trace is printed and null is returned, so callers must
			// handle a null item.
			quote = database.findByPrimaryKey(Quote.class, getItemId(position));
		} catch (ModelException e) {
			e.printStackTrace();
		}
		
		return quote;
	}

	@Override
	public long getItemId(int position) {
		// These ids must be quote primary keys for getItem's lookup to find a row.
		return adapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter.getView(position, convertView, parent);
	}

}
