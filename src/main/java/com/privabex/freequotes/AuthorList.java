/*
 * Shows a list where the user picks random quotes, favorites or one author, and hands the choice
 * back through setResult and finishes. The adapter is static and built once from the data manager,
 * so later launches reuse it and its filter text. The filter box passes editor actions to the
 * adapter and turns fast scroll off while a filter is set.
 */
package com.privabex.freequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.privabex.freequotes.adapters.AuthorsAdapter;
import com.privabex.freequotes.datamanager.DataManager;
import com.privabex.freequotes.datamanager.DataManagerFactory;

public class AuthorList extends ListActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	
	/**
	 * Values stored under MODE_KEY in the result intent; AUTHOR_KEY is added only with
	 * AUTHOR_MODE.
	 */
	public static final int RANDOM_MODE = 0;
	public static final int FAVORITES_MODE = 1;
	public static final int AUTHOR_MODE = 2;
	
	public static final String MODE_KEY = "mode";
	public static final String AUTHOR_KEY = "author";
	
	
	/**
	 * Static, so the adapter and its filter text outlive this activity. It is built once, from the
	 * application context, so it holds no finished activity.
	 */
	protected static AuthorsAdapter authorsListAdapter;	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_content);

		// With no data manager there is nothing to list, so the activity closes at once without
		// setting a result.
		if (DataManagerFactory.getInstance().getDataManager() == null) {
			finish();
		} else {
			// Built once per process; the filter box below is refilled from the kept adapter's
			// filter so it shows the filter still in force.
			if (authorsListAdapter == null) {
				authorsListAdapter = DataManagerFactory.getInstance().getDataManager().getAuthorsListAdapter(getApplicationContext());
			}
			this.setListAdapter(authorsListAdapter);
			
			getListView().setFastScrollEnabled(true);
			getListView().setOnItemClickListener(this);
			getListView().setBackgroundResource(R.color.authors_list_background);
			// The cache hint matches the background so scrolled rows are not drawn over a
			// default-colored cache.
			getListView().setCacheColorHint(getResources().getColor(R.color.authors_list_background));
			
			//set filter box
			((TextView) findViewById(R.id.filter_edit)).setOnEditorActionListener(this);
			((TextView) findViewById(R.id.filter_edit)).setText(authorsListAdapter.getFilter());
		}
	}
	
	/**
	 * Rows 0 and 1 are the fixed random and favorites entries, and rows from 2 on are authors. The
	 * author name is read from the tapped row's text1 view, not from the adapter. The favorites
	 * row shows a dialog instead of finishing when no favorite exists.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		//0 - random
		//1 - favorites
		//2 + index - authors
		if (position >= 2)
		{
			this.setResult(
					Activity.RESULT_OK,
					
					(new Intent())
						.putExtra(MODE_KEY, AUTHOR_MODE)
						.putExtra(AUTHOR_KEY, ((TextView)view.findViewById(android.R.id.text1)).getText() )
			);
			finish();
		}
		if (position == 0)
		{
			this.setResult( Activity.RESULT_OK, new Intent().putExtra(MODE_KEY, RANDOM_MODE) );
			finish();
		}
		
		if(position == 1)
		{
			if( this.hasFavoritedQuote() )
			{
				this.setResult( Activity.RESULT_OK, new Intent().putExtra(MODE_KEY, FAVORITES_MODE) );
				finish();
			}
			else
			{
				//display "No Favorites Found"
				AlertDialog alertDialog = new AlertDialog.Builder(this)
				    .setNegativeButton(R.string.OK,null)
				    .setTitle(R.string.No_Favorites_Found_Title)
				    .setMessage(R.string.No_Favorites_Found_Message)
				    .create();

				alertDialog.show(); 
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) { 
		// The adapter handles the action first, and the fast-scroll choice below then reads its
		// filter.
		authorsListAdapter.onEditorAction(textView, actionId, keyEvent);
		
		// A null or empty filter counts as unfiltered and turns fast scroll back on.
		if( authorsListAdapter.getFilter() != null && authorsListAdapter.getFilter().length() != 0)
		{
			//disable fast scroll
			getListView().setFastScrollEnabled(false);
		}
		else
		{
			//enable fast scroll
			getListView().setFastScrollEnabled(true);
		}
		
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
		
		// Returning false leaves the action unconsumed, so its default handling still runs.
		return false;
	}
	
	/**
	 * Fetches the favorites adapter on each call; a null adapter counts as no favorites, same as
	 * an empty one.
	 */
	public boolean hasFavoritedQuote()
	{
		boolean hasFavoritedQuote = false;
		
		DataManager dataManager = DataManagerFactory.getInstance().getDataManager();
		ListAdapter favoriteListAdapter = dataManager.getFavoritesListAdapter(this);
		
		if( favoriteListAdapter != null )
		{
			if( !favoriteListAdapter.isEmpty() )
			{
				hasFavoritedQuote = true;
			}
			else
			{
				hasFavoritedQuote = false;
			}
		}
		
		return hasFavoritedQuote;
	}
	
}
