/*
 * Shows the application's word list sorted alphabetically, with an upper-case letter header row
 * before each new starting letter. It narrows that list as the user types. onCreate sorts the
 * list, stores it as userList, builds the indexed list and sets it on the list view. Each text
 * change rebuilds text_sort from userList by case-insensitive prefix, sorts it, indexes it again
 * and installs a new adapter. Indexing also refills sectionStarts, and totalListSize is set from
 * the indexed size. Scroll gestures shift sideIndexX and sideIndexY and call the inherited
 * displayListItem.
 */
package com.tech.aviationtutor;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Alphabetical word list with letter headers, a side index and prefix search. userList,
 * sectionStarts, totalListSize, sideIndexHeight and mGestureDetector are inherited from
 * CustomListIndex.
 */
public class DictionaryListNew extends CustomListIndex {
	/**
	 * Word list from the application object; it becomes userList, which every search filters.
	 */
	ArrayList<String> Word = null;
	/**
	 * Reused buffer of the words matching the current search, cleared on every text change.
	 */
	ArrayList<String> text_sort = new ArrayList<String>();
	HashMap<String, String> wordDescription = null;
	EditText searchbox = null;
	ImageButton backButton=null;
	int textlength=0;
	private UserListAdapter userListAdapter;
	private ListView WordsLV;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary_list_new);

		Word = ((MyApp) this.getApplication()).getArrayList();
		wordDescription = ((MyApp) this.getApplication()).getHashMap();

		WordsLV = findViewById(R.id.WordsLV);
		backButton = findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
			}			
		});
		
		searchbox = findViewById(R.id.imageListSearch);
		searchbox.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		searchbox.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)

			{   	
				textlength = searchbox.getText().length();
				Log.i("DictSearch", "dffsdfsd-->"+textlength);
				text_sort.clear();

				// An empty box copies all of userList, so clearing the search restores the full
				// list.
				if (textlength < 1) {
					Log.i("DictSearch", "dffsdfsd");
					for (int i = 0; i < userList.size(); i++) {

						text_sort.add(userList.get(i));
					}
				} else {

					// Keep words whose beginning matches the typed text, ignoring case
					for (int i = 0; i < userList.size(); i++) {
						// Words shorter than the typed text are skipped, which also keeps
						// subSequence in range: typing "Al" keeps "alpha" and "ALT" but not "A".
						if (textlength <= userList.get(i).length()) {
							if (searchbox
									.getText()
									.toString()
									.equalsIgnoreCase(
											(String) userList.get(i).subSequence(
													0, textlength))) {
								text_sort.add(userList.get(i));
							}
						}
					}

				}
				// Sorting comes first because getIndexedWords adds a header only when the first
				// letter differs from the previous word's.
				Collections.sort(text_sort);
				// totalListSize counts header rows as well: "alpha" and "beta" give A, alpha, B,
				// beta, so 4.
				ArrayList<String> indexedList = getIndexedWords(text_sort);
				totalListSize = indexedList.size();
				// Each keystroke gets a new adapter, with the same description map as the first
				// one.
				userListAdapter = new UserListAdapter(DictionaryListNew.this, indexedList);
				userListAdapter.setHashMap(wordDescription);
				WordsLV.setAdapter(userListAdapter);
				
				
				// The side index height, click listener and gesture detector are set again after
				// every list change.
				LinearLayout sideIndex = findViewById(R.id.sideIndex);
				sideIndexHeight = sideIndex.getHeight();
				sideIndex.setOnClickListener(onClicked);
				mGestureDetector = new GestureDetector(DictionaryListNew.this,
						new ListIndexGestureListener());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		
		// userList is the same list object as Word, so the sort below also reorders Word.
		userList = Word;
		Collections.sort(userList);
		ArrayList<String> indexedList = getIndexedWords(userList);
		totalListSize = indexedList.size();
		userListAdapter = new UserListAdapter(DictionaryListNew.this, indexedList);
		userListAdapter.setHashMap(wordDescription);
		
		WordsLV.setAdapter(userListAdapter);
		
	
		
		LinearLayout sideIndex = findViewById(R.id.sideIndex);
		sideIndexHeight = sideIndex.getHeight();
		sideIndex.setOnClickListener(onClicked);
		mGestureDetector = new GestureDetector(DictionaryListNew.this,
				new ListIndexGestureListener());

		

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Calls the inherited getDisplayListOnChange on every focus change, gaining or losing.
		getDisplayListOnChange();

	}

	// Inserts an upper-case letter header before each new starting letter
	private ArrayList<String> getIndexedWords(ArrayList<String> stringList) {
		ArrayList<String> result = new ArrayList<String>();
		// sectionStarts is cleared and refilled here, so it describes the list indexed last.
		sectionStarts.clear();
		String idx1;
		String idx2 = null;
		for (int i = 0; i < stringList.size(); i++) {
			String temp = stringList.get(i);
			// Every word must be non-empty, or substring(0, 1) throws.
			idx1 = temp.substring(0, 1).toUpperCase();

			// idx2 starts as null and equalsIgnoreCase(null) is false, so the first word always
			// gets a header.
			if (!idx1.equalsIgnoreCase(idx2)) {
				result.add(new String(idx1));
				idx2 = idx1;
				// Stores the word's index in the input list, not in result: "alpha", "apple",
				// "beta" gives sectionStarts 0 and 2, while result is A, alpha, apple, B, beta.
				sectionStarts.add(i);
			}

			result.add(temp);
		}

		return result;
	}

	private class ListIndexGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// GestureDetector reports distance as previous minus current position, so subtracting
			// it moves the tracked point with the finger.
			sideIndexX = sideIndexX - distanceX;
			sideIndexY = sideIndexY - distanceY;

			// Only points at or past the top-left origin pick a list item.
			if (sideIndexX >= 0 && sideIndexY >= 0) {
				displayListItem();
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}
}
