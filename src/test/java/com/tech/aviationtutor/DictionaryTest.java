/*
 * Drives the dictionary through Flow from the launcher, so each test runs on the word list the
 * launcher loads from the raw resource. wordList reports window focus to the list screen by hand,
 * and the side-index checks depend on that call. The touch helper builds MotionEvents with
 * explicit times, so a drag's speed is fixed.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search, the indexed word list and word details, from the launcher's dictionary button. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	private static DictionaryMain dictionary() {
		return Flow.open(Flow.menu(), R.id.imageDictionarybtn, DictionaryMain.class);
	}

	private static DictionaryListNew wordList() {
		DictionaryListNew list = Flow.open(dictionary(), R.id.imageDictionaryList, DictionaryListNew.class);
		list.onWindowFocusChanged(true);
		return list;
	}

	/**
	 * Runs the main looper's work due in the next 100 ms, which delivers posted results such as
	 * filter output.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void touch(View view, int action, float x, float y, long downTime, long time) {
		MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled once dispatched, since obtain takes it from a shared pool.
		event.recycle();
	}

	@Test
	public void prefixSuggestsWordsAndPickingOneShowsItsDescription() throws Exception {
		DictionaryMain dictionary = dictionary();
		AutoCompleteTextView search = (AutoCompleteTextView) dictionary.findViewById(R.id.imageDictionarySearch);
		search.setText("ru");
		ListAdapter suggestions = search.getAdapter();
		// Filtering runs off the UI thread, so the test polls for up to 200 rounds of 10 ms,
		// running the looper each round, until both matches arrive.
		for (int i = 0; i < 200 && suggestions.getCount() != 2; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals("Rudder", suggestions.getItem(0));
		assertEquals("Runway", suggestions.getItem(1));

		search.showDropDown();
		idle();
		search.setListSelection(1);
		// Completing with row 1 selected picks Runway, and the screen then shows it and its
		// description.
		search.performCompletion();
		assertEquals("Runway", text(dictionary.getWindow().getDecorView(), R.id.displayText));
		assertEquals("A long strip of prepared ground on which aircraft take off and land.",
				text(dictionary.getWindow().getDecorView(), R.id.displayTextDescription));
	}

	@Test
	public void aFilteringPublishesItsOwnMatchesWhenTheNextKeystrokeFilteredMeanwhile() throws Exception {
		DictionaryMain.MyAdapter adapter = dictionary().adapter;
		Filter typedB = adapter.getFilter();
		Filter typedC = adapter.getFilter();
		// performFiltering and publishResults are protected, so reflection calls them directly to
		// force an order that real timing would not guarantee.
		Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
		perform.setAccessible(true);
		// both filterings finish on their worker threads before the first one's results reach the UI thread
		Object forB = perform.invoke(typedB, "b");
		perform.invoke(typedC, "c");
		Method publish = Filter.class.getDeclaredMethod("publishResults", CharSequence.class, forB.getClass());
		publish.setAccessible(true);
		// Publishing B's results after C was filtered must still show B's two matches, Ballast and
		// Bank, not C's.
		publish.invoke(typedB, "b", forB);
		assertEquals(2, adapter.getCount());
		assertEquals("Ballast", adapter.getItem(0));
		assertEquals("Bank", adapter.getItem(1));
	}

	@Test
	public void listShowsHeadingsFiltersAndOpensAWord() {
		DictionaryListNew list = wordList();
		ListView words = (ListView) list.findViewById(R.id.WordsLV);
		// 43 words under 24 distinct first letters give 67 rows, with a heading first.
		assertEquals(43 + 24, words.getAdapter().getCount());
		assertEquals("A", words.getAdapter().getItem(0));
		assertEquals("Aileron", words.getAdapter().getItem(1));
		View heading = words.getAdapter().getView(0, null, words);
		assertEquals(View.VISIBLE, heading.findViewById(R.id.headingLL).getVisibility());
		assertEquals(View.GONE, heading.findViewById(R.id.nameLL).getVisibility());

		((EditText) list.findViewById(R.id.imageListSearch)).setText("ru");
		ListAdapter filtered = words.getAdapter();
		// Filtering on "ru" leaves the R heading, Rudder and Runway, so row 2 is Runway.
		assertEquals(3, filtered.getCount());
		assertEquals("R", filtered.getItem(0));
		assertEquals("Runway", filtered.getItem(2));

		View row = filtered.getView(2, null, words);
		assertEquals("Runway", text(row, R.id.nameTV));
		row.findViewById(R.id.nameLL).performClick();
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(ListItemDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Runway", details.getStringExtra("WORD"));
		assertEquals("A long strip of prepared ground on which aircraft take off and land.",
				details.getStringExtra("DES"));
	}

	@Test
	public void sideIndexShowsTheLettersAndATapOrDragMovesTheList() {
		DictionaryListNew list = wordList();
		ListView words = (ListView) list.findViewById(R.id.WordsLV);
		LinearLayout sideIndex = (LinearLayout) list.findViewById(R.id.sideIndex);
		assertEquals(24, sideIndex.getChildCount());
		assertEquals("R", ((TextView) sideIndex.getChildAt(16)).getText().toString());

		float letter = (float) sideIndex.getHeight() / 24;
		long now = SystemClock.uptimeMillis();
		// Touching the middle of letter 16, at 16.5 letter heights, maps to heading 16 (R), and
		// the tap scrolls the list there.
		touch(sideIndex, MotionEvent.ACTION_DOWN, 10, letter * 16.5f, now, now);
		touch(sideIndex, MotionEvent.ACTION_UP, 10, letter * 16.5f, now, now + 50);
		idle();
		assertEquals("R", words.getAdapter().getItem(words.getFirstVisiblePosition()));

		now = SystemClock.uptimeMillis();
		// The drag starts inside letter 0 and moves one letter every 20 ms, ending at 4.5 letter
		// heights; the list must end on the fifth letter, E.
		touch(sideIndex, MotionEvent.ACTION_DOWN, 10, letter * 0.5f, now, now);
		for (int step = 1; step <= 4; step++)
			touch(sideIndex, MotionEvent.ACTION_MOVE, 10, letter * (0.5f + step), now, now + step * 20);
		idle();
		assertEquals("E", words.getAdapter().getItem(words.getFirstVisiblePosition()));

		// back from a word's details on a filtered list, the index holds that list's letters
		((EditText) list.findViewById(R.id.imageListSearch)).setText("t");
		// This focus call stands for returning from a word's details, and it rebuilds the index
		// from the filtered list.
		list.onWindowFocusChanged(true);
		assertEquals(1, sideIndex.getChildCount());
		assertEquals("T", ((TextView) sideIndex.getChildAt(0)).getText().toString());
	}

	@Test
	public void detailsStepThroughTheWordsAndStopAtEitherEnd() {
		DictionaryListNew list = wordList();
		ListView words = (ListView) list.findViewById(R.id.WordsLV);
		// Row 1 is Aileron, the first word after the A heading.
		words.getAdapter().getView(1, null, words).findViewById(R.id.nameLL).performClick();
		ListItemDetailsActivity first = Flow.start(ListItemDetailsActivity.class,
				shadowOf(list).getNextStartedActivity());
		View screen = first.getWindow().getDecorView();
		assertEquals("Aileron", text(screen, R.id.word));
		assertEquals("1 of 43", text(screen, R.id.Title));
		// The first word has no previous one, so the left click starts nothing and the button is
		// disabled.
		assertNull(Flow.click(first, R.id.left));
		assertFalse(first.findViewById(R.id.left).isEnabled());
		Intent next = Flow.click(first, R.id.right);
		assertEquals("Airspeed", next.getStringExtra("WORD"));

		ListItemDetailsActivity second = Flow.start(ListItemDetailsActivity.class, next);
		assertEquals("2 of 43", text(second.getWindow().getDecorView(), R.id.Title));
		View swiped = second.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// The drag from x 250 to x 50 moves leftward and opens the next word, Altimeter.
		touch(swiped, MotionEvent.ACTION_DOWN, 250, 200, now, now);
		touch(swiped, MotionEvent.ACTION_MOVE, 150, 200, now, now + 10);
		touch(swiped, MotionEvent.ACTION_UP, 50, 200, now, now + 20);
		assertEquals("Altimeter", shadowOf(second).getNextStartedActivity().getStringExtra("WORD"));

		ListItemDetailsActivity last = Flow.start(ListItemDetailsActivity.class,
				new Intent(next).putExtra("WORD", "Zulu"));
		assertEquals("43 of 43", text(last.getWindow().getDecorView(), R.id.Title));
		assertNull(Flow.click(last, R.id.right));
		assertFalse(last.findViewById(R.id.right).isEnabled());
	}
}
