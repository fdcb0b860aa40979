/*
 * Keeps a ListView and a side column of letters in step. getDisplayListOnChange rebuilds the
 * column from sectionStarts and must run again whenever the list's headings change. A tap reaches
 * displayListItem through onClicked, which maps the last touch-down height to a heading and
 * scrolls there. The subclass must set mGestureDetector before any touch reaches the column.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of a list screen with a side index of letters. The subclass shows userList with a heading
 * row before each new first letter in the ListView WordsLV, and adds to sectionStarts, for each
 * heading, the index in its word list of the first word under it; the heading then stands at that
 * index plus the number of headings before it.
 */
public class CustomListIndex extends Activity {
	protected ArrayList<String> userList = null;
	/**
	 * Example: with Aileron and Airspeed under A at 0 and 1 and Ballast under B at 2, this holds 0
	 * and 2. The rows are then A, Aileron, Airspeed, B, Ballast, with headings at 0 + 0 and 2 + 1.
	 */
	protected ArrayList<Integer> sectionStarts = new ArrayList<Integer>();
	protected int totalListSize = 0;
	protected int sideIndexHeight = 0;
	protected float sideIndexX = 0;
	protected float sideIndexY = 0;
	protected GestureDetector mGestureDetector = null;

	/**
	 * A tap on the side index moves the list to the letter under the touched point.
	 */
	protected View.OnClickListener onClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			displayListItem();
		}
	};

	/**
	 * Fills the side index with the headings' letters, one evenly spaced row each, and routes its
	 * touches: a touch down sets the touched point, and every touch reaches the gesture detector.
	 */
	public void getDisplayListOnChange() {
		LinearLayout sideIndex = findViewById(R.id.sideIndex);
		sideIndexHeight = sideIndex.getHeight();
		sideIndex.removeAllViews();
		ListView list = findViewById(R.id.WordsLV);
		for (int i = 0; i < sectionStarts.size(); i++) {
			TextView letter = new TextView(this);
			// The row at start plus i is the i-th heading, so the column shows each heading's own
			// letter.
			letter.setText((String) list.getAdapter().getItem(sectionStarts.get(i) + i));
			letter.setGravity(Gravity.CENTER);
			// A height of 0 with weight 1 gives every letter an equal share of the column,
			// whatever its height.
			sideIndex.addView(letter, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		sideIndex.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					sideIndexX = event.getX();
					sideIndexY = event.getY();
				}
				mGestureDetector.onTouchEvent(event);
				// Returning false lets the column's own touch handling still run after the
				// detector has seen the event.
				return false;
			}
		});
	}

	/**
	 * Selects, in the list, the heading of the letter at the touched point of the side index.
	 */
	public void displayListItem() {
		LinearLayout sideIndex = findViewById(R.id.sideIndex);
		sideIndexHeight = sideIndex.getHeight();
		// Height is 0 before layout; returning here avoids dividing by zero and reading an empty
		// list.
		if (sectionStarts.isEmpty() || sideIndexHeight == 0)
			return;
		// The touch height scales to a heading number and the cast truncates. With 24 letters in a
		// 480-pixel column, y = 330 gives 330 × 24 / 480 = 16.5, so heading 16. A touch at the
		// very bottom gives 24, which the check below drops.
		int itemPosition = (int) (sideIndexY * sectionStarts.size() / sideIndexHeight);
		if (itemPosition < sectionStarts.size()) {
			ListView list = findViewById(R.id.WordsLV);
			list.setSelection(sectionStarts.get(itemPosition) + itemPosition);
		}
	}
}
