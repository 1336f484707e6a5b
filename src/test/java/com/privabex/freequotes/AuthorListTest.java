/*
 * Drives the author list from the main screen. The home button opens AuthorList for a result, and
 * picking a row hands that result back so the main screen changes what it shows. The list puts
 * Random and Favorites rows above the shipped authors, has fast-scroll sections that start where
 * their letter does, and cleans the search text and keeps it between openings. Picking Favorites
 * while none exist shows an alert. Each test sets the data up and starts the main activity anew.
 */
package com.privabex.freequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AuthorListTest {
	/**
	 * Authors in the shipped quotes asset. Row counts add 2 for the Random and Favorites rows.
	 */
	private static final int SHIPPED_AUTHORS = 23;

	private MainAppActivity main;

	@Before
	public void start() throws Exception {
		main = Host.main().get();
	}

	private AuthorList openList() {
		main.findViewById(R.id.fq_home_button).performClick();
		// Taking the request consumes it, so each openList sees its own intent.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(AuthorList.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AuthorList.class, intent).setup().get();
	}

	private static String row(AuthorList list, int position) {
		// Builds the row's view straight from the adapter, without laying out the list, and reads
		// its text1 label.
		View view = list.getListAdapter().getView(position, null, list.getListView());
		return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
	}

	/** Picks a row, and hands the list's result back to the main screen as Android does. */
	private void pick(AuthorList list, int position) {
		ListView listView = list.getListView();
		listView.performItemClick(list.getListAdapter().getView(position, null, listView), position, 0);
		ShadowActivity shadow = shadowOf(list);
		// Only a pick that finishes the list sends a result. A pick that shows an alert leaves the
		// main screen untouched.
		if (list.isFinishing()) {
			// The result is delivered to the main activity by hand, with the code and intent the
			// list set.
			shadowOf(main).receiveResult(new Intent(main, AuthorList.class), shadow.getResultCode(), shadow.getResultIntent());
		}
	}

	/** The list's own fast-scroll setting; isFastScrollEnabled() also asks whether the list is long. */
	private static boolean fastScroll(AuthorList list) throws Exception {
		// Reads AbsListView's private field by reflection, so this depends on the platform's field
		// name.
		Field enabled = AbsListView.class.getDeclaredField("mFastScrollEnabled");
		enabled.setAccessible(true);
		return enabled.getBoolean(list.getListView());
	}

	private String text(int id) {
		return ((TextView) main.mainView.findViewById(id)).getText().toString();
	}

	@Test
	public void theListHasRandomFavoritesThenEveryAuthorWithSections() throws Exception {
		AuthorList list = openList();
		ListAdapter adapter = list.getListAdapter();
		assertEquals(SHIPPED_AUTHORS + 2, adapter.getCount());
		assertEquals("Random", row(list, 0));
		assertEquals("Favorites", row(list, 1));
		assertEquals("Abraham Lincoln", row(list, 2));
		// The last author sits at 23 + 1 = 24, the final index of 25 rows.
		assertEquals("Winston Churchill", row(list, SHIPPED_AUTHORS + 1));
		assertTrue(fastScroll(list));
		// Each of the first three rows has its own view type.
		assertEquals(3, new HashSet<Integer>(Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2))).size());

		SectionIndexer sections = (SectionIndexer) adapter;
		Object[] names = sections.getSections();
		// For each section whose start row begins with its label, the row before must not. So the
		// section starts exactly at its first author, and mapping that position back gives the
		// same section.
		for (int section = 1; section < names.length; section++) {
			int position = sections.getPositionForSection(section);
			boolean hasAuthors = position < adapter.getCount() && row(list, position).startsWith(names[section].toString());
			if (hasAuthors) {
				assertFalse(row(list, position - 1).startsWith(names[section].toString()));
				assertEquals(section, sections.getSectionForPosition(position));
			}
		}
		// Finds the M section by its label and expects its first author to be Mark Twain.
		assertEquals("Mark Twain", row(list, sections.getPositionForSection(Arrays.asList(names).indexOf("M"))));
	}

	@Test
	public void theFilterNarrowsTheListAndStaysWhenItOpensAgain() throws Exception {
		AuthorList list = openList();
		TextView filter = (TextView) list.findViewById(R.id.filter_edit);
		// Spaces and the ?~ characters are dropped. The list narrows to twain, and the field later
		// shows "twain".
		filter.setText(" twain?~ ");
		list.onEditorAction(filter, EditorInfo.IME_ACTION_SEARCH, null);
		// Random, Favorites and the one matching author give 3 rows.
		assertEquals(3, list.getListAdapter().getCount());
		assertEquals("Mark Twain", row(list, 2));
		// Fast scroll is off for the filtered list and comes back on once the filter is cleared.
		assertFalse(fastScroll(list));

		// Opening the list again restores the last filter into the field.
		list = openList();
		filter = (TextView) list.findViewById(R.id.filter_edit);
		assertEquals("twain", filter.getText().toString());
		filter.setText("");
		list.onEditorAction(filter, EditorInfo.IME_ACTION_SEARCH, null);
		assertEquals(SHIPPED_AUTHORS + 2, list.getListAdapter().getCount());
		assertTrue(fastScroll(list));
	}

	@Test
	public void pickingARowChangesTheMode() {
		// Row 16 is author 14, counting from 0, which is Mark Twain. Picking it shows his first of
		// three quotes and hides the header.
		pick(openList(), 2 + 14);
		assertEquals("Mark Twain", text(R.id.quote_author));
		assertEquals("\"Always do right. This will gratify some people and astonish the rest.\"", text(R.id.quote));
		assertEquals("1 of 3", text(R.id.counter));
		assertEquals(View.INVISIBLE, main.mainView.findViewById(R.id.header).getVisibility());

		AuthorList list = openList();
		// There are no favorites yet, so Favorites shows an alert and the list stays open.
		pick(list, 1);
		assertFalse(list.isFinishing());
		assertEquals(main.getString(R.string.No_Favorites_Found_Title), Host.title(Host.dialog()));

		// Marks the shown Mark Twain quote as a favorite and pauses the main screen; after that,
		// Favorites holds exactly that one quote.
		main.findViewById(R.id.fq_favorite_button).performClick();
		main.onPause();
		pick(openList(), 1);
		assertEquals("1 of 1", text(R.id.counter));
		assertEquals("Mark Twain", text(R.id.quote_author));

		// Row 0, Random, brings the header back.
		pick(openList(), 0);
		assertEquals(View.VISIBLE, main.mainView.findViewById(R.id.header).getVisibility());

		View page = main.mainView;
		openList();
		// A canceled result with no intent must leave the same page view in place.
		shadowOf(main).receiveResult(new Intent(main, AuthorList.class), Activity.RESULT_CANCELED, null);
		assertSame(page, main.mainView);
	}
}
