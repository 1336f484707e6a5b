/*
 * Presents an endless list of random quotes. getCount reports MainAppActivity.INFINITE, and quotes
 * are fetched lazily in batches from the data manager and appended to an in-memory list whenever a
 * requested position lies past its end. Loaded quotes are kept, so revisiting a position shows the
 * same quote. getView reuses or inflates a quote page and fills in the text and the author.
 */
package com.privabex.freequotes.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privabex.freequotes.MainAppActivity;
import com.privabex.freequotes.R;
import com.privabex.freequotes.data.Quote;
import com.privabex.freequotes.datamanager.DataManager;
import com.privabex.freequotes.datamanager.DataManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class RandomListAdapter extends BaseAdapter {
	
	protected DataManager data;
	protected Context context;
	protected List<Quote> items;
	
	public RandomListAdapter(final Context con) {
		items = new ArrayList<Quote>();
		
		data = DataManagerFactory.getInstance().getDataManager();
		context = con;
	}
	
	@Override
	public int getCount() {
		return MainAppActivity.INFINITE;
	}

	@Override
	public Object getItem(final int position) {
		// Batches are appended until the list reaches the position. With batches of 10, asking for
		// position 25 from an empty list loads three batches.
		while (position >= items.size()) {
			final List<Quote> result = data.getRandomQuotes();
			for (final Quote quote : result) {
				items.add(quote);
			}
		}
		
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// This fills the list the same way getItem does, so an id and its item always agree for a
		// position.
		while (position >= items.size()) {
			final List<Quote> result = data.getRandomQuotes();
			for (final Quote quote : result) {
				items.add(quote);
			}
		}
		
		return items.get(position).getId();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View result = convertView;
		
		// A recycled page is reused and only its two text fields are overwritten.
		if (convertView == null) {
			result = View.inflate(context, R.layout.quote_page, null);
		}
		final Quote quote = (Quote) getItem(position);
		((TextView) result.findViewById(R.id.quote)).setText(quote.getContent());
		((TextView) result.findViewById(R.id.quote_author)).setText(quote.getAuthor());			
		
		return result;
	}
	
}
