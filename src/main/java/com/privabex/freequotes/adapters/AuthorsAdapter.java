/*
 * Wraps an author list adapter and puts two fixed rows ahead of it, a random row at position 0 and
 * a favorites row at position 1, so every wrapped position is shifted by two. Sections from the
 * wrapped adapter, which must implement SectionIndexer, are shifted by one behind a blank section
 * at index 0 that covers the fixed rows. It also listens to the search field: when the cleaned
 * text changes, it swaps in a freshly filtered adapter from the database and notifies the list.
 * Every row uses the font loaded from assets.
 */
package com.privabex.freequotes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privabex.freequotes.R;
import com.privabex.freequotes.datamanager.DataBaseWrapper;

public class AuthorsAdapter extends BaseAdapter implements SectionIndexer,
		TextView.OnEditorActionListener {

	protected ListAdapter adapter;
	protected DataBaseWrapper database;
	protected Context context;
	protected Object[] sections;
	protected Typeface typeface;
	protected String filter = "";

	public AuthorsAdapter(ListAdapter ada, DataBaseWrapper db, Context con) {
		adapter = ada;
		database = db;
		context = con;

		// The cast throws ClassCastException unless the wrapped adapter is a SectionIndexer.
		// Wrapped sections [A, B] become [" ", A, B].
		final Object[] o = ((SectionIndexer) adapter).getSections();
		sections = new Object[o.length + 1];
		sections[0] = " ";
		System.arraycopy(o, 0, sections, 1, o.length);

		typeface = Typeface.createFromAsset(context.getAssets(), "font.ttf");
	}

	public String getFilter() {
		return filter;
	}

	@Override
	public int getCount() {
		// The two fixed rows are always counted, so an empty author list still shows two rows.
		return adapter.getCount() + 2;
	}

	@Override
	public Object getItem(final int position) {
		// A fresh placeholder carries no author data; callers use getItemId instead.
		return new Object();
	}

	@Override
	public long getItemId(final int position) {
		// The fixed rows get ids -2 and -1; position 5 returns the wrapped id of row 3.
		return position > 1 ? adapter.getItemId(position - 2) : position - 2;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(final int position) {
		// Authors are type 0, the random row type 1 and the favorites row type 2, so a recycled
		// fixed row is never handed to the wrapped adapter.
		return position > 1 ? 0 : position + 1;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View result = null;
		// Only wrapped rows reuse convertView; the fixed rows are inflated anew on each call.
		if (position > 1) {
			result = adapter.getView(position - 2, convertView, parent);
			((TextView) result.findViewById(android.R.id.text1))
					.setTypeface(typeface);
		} else if (position == 0) {
			result = View.inflate(context, R.layout.random_line, null);
			((TextView) result.findViewById(android.R.id.text1))
					.setTypeface(typeface);
		} else if (position == 1) {
			result = View.inflate(context, R.layout.favorites_line, null);
			((TextView) result.findViewById(android.R.id.text1))
					.setTypeface(typeface);
		}

		return result;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public int getPositionForSection(final int section) {
		// Section 0 jumps to position 0; section 2 jumps to the wrapped start of section 1 plus 2.
		return section >= 1 ? ((SectionIndexer) adapter)
				.getPositionForSection(section - 1) + 2 : section;
	}

	@Override
	public int getSectionForPosition(final int position) {
		// Positions 0 and 1 both belong to the blank section 0.
		return position < 2 ? 0 : ((SectionIndexer) adapter)
				.getSectionForPosition(position - 2) + 1;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {

		String newFilter = v.getText().toString();
		// Surrounding space and runs of the listed characters are removed, so "  O'Neil? " becomes
		// "ONeil".
		newFilter = newFilter.trim().replaceAll("[$%^&*='\"?~]+", "");

		// An unchanged filter skips the database query and the list refresh.
		if (!newFilter.equals(filter)) {
			filter = newFilter;
			adapter = database.getAuthorsAdapter(context, R.layout.list_line,
					new String[] { "author" }, new int[] { android.R.id.text1 },
					filter);
			notifyDataSetChanged();
		}

		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}

}
