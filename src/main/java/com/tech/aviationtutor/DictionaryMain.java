package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Search screen where suggestions come from the word list and picking one shows its description.
 */
public class DictionaryMain extends Activity {

	private AutoCompleteTextView mAutoCompTextView = null;
	private ImageButton ListButton = null;
	private TextView DisplayText = null;
	private TextView DisplayTextDes = null;
	MyAdapter adapter = null;
	ArrayList<String> Word = null;
	HashMap<String,String> wordDescription=null;
	ImageButton backButton=null;
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary_main);

		Word = ((MyApp) this.getApplication()).getArrayList();
		wordDescription=((MyApp)this.getApplication()).getHashMap();
		
		// Sorts Word in place before the adapter takes it, so suggestions appear in order.
		Collections.sort(Word);
		adapter = new MyAdapter(this,
				android.R.layout.simple_dropdown_item_1line, Word);
		// At this point matchedData is still the constructor's list, so the override copies it into
		// shownData when it is non-empty.
		adapter.notifyDataSetChanged();
		
		mAutoCompTextView = findViewById(R.id.imageDictionarySearch);
		mAutoCompTextView.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		mAutoCompTextView.setAdapter(adapter);
		// Suggestions start after the first typed character.
		mAutoCompTextView.setThreshold(1);
		DisplayText = findViewById(R.id.displayText);
		DisplayText.setTypeface(null, Typeface.BOLD);
		DisplayTextDes = findViewById(R.id.displayTextDescription);
		DisplayTextDes.setMovementMethod(new ScrollingMovementMethod());
		backButton = findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
			} 
		});
		
		
		
		mAutoCompTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)

			{
				
				// Filters explicitly on every change, in addition to the view's own filtering.
				// Each getFilter call builds a new Filter.
				adapter.getFilter().filter(s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)

			{
			}

			@Override
			public void afterTextChanged(Editable s)

			{
			}
		});

		mAutoCompTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String sTemp = mAutoCompTextView.getText().toString();
				DisplayText.setText(sTemp);
				// Looks up the text now in the box, which after a pick is the chosen word. A
				// missing key gives null, which setText shows as empty.
				DisplayTextDes.setText(wordDescription.get(sTemp));
			}
		});

		ListButton = findViewById(R.id.imageDictionaryList);
		ListButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent It = new Intent(getApplicationContext(),
						DictionaryListNew.class);
				
				startActivity(It);
				overridePendingTransition(R.anim.slide_in_left,
						 R.anim.slide_out_left);
			}
		});

	}

	/**
	 * OriginalData is the full list, shownData backs getCount and getItem, and matchedData holds the
	 * matches that were last published. All three start as the same list.
	 */
	public class MyAdapter extends ArrayAdapter<String> implements Filterable {
		Context context;
		int layoutResourceId;
		ArrayList<String> OriginalData = null;
		ArrayList<String> shownData = null;
		ArrayList<String> matchedData = null;

		/**
		 * shownData takes a shallow copy of matchedData only when there are matches, so an empty
		 * result keeps the previous rows. The copy means later reassignments of matchedData leave
		 * shownData unchanged.
		 */
		public void notifyDataSetChanged() {
         if(matchedData.size() > 0)
			shownData = (ArrayList<String>) matchedData.clone();
			super.notifyDataSetChanged();

		}
		
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
		}

		public MyAdapter(Context context, int layoutResourceId,
				ArrayList<String> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.OriginalData = data;
			this.shownData = data;
			this.matchedData = data;

		}

		public int getCount() {
			return shownData.size();
		}

		public String getItem(int position) {
			return shownData.get(position);
		}

		public long getItemId(int position) {
			// The id is the word's hashCode, so equal words share an id.
			return shownData.get(position).hashCode();
		}

		
		public Filter getFilter() {
			Filter myFilter = new Filter() {

				protected FilterResults performFiltering(CharSequence constraint) {
				
					
					FilterResults filterResults = new FilterResults();
					// Each filtering gathers its matches in a list of its own; only publishResults
					// makes them matchedData, on the UI thread, so filterings never share a list.
					ArrayList<String> matches = matchedData;
					if (constraint != null && constraint.length() != 0) {
						int count = 0;
						matches = new ArrayList<String>();
						
						// Collect words longer than the typed text that start with it, case-insensitively
						for (String p : OriginalData) {
							
							String typed = constraint.toString();
							String lowerWord = p.toLowerCase();
							typed = typed.toLowerCase();
							// The length test is strict, so typing "bank" suggests "banking" but
							// not "bank" itself. The contains check drops duplicates, and the
							// break stops at 31 matches.
							if (lowerWord.length()>typed.length()) 
							{
								String wordStart=lowerWord.substring(0,typed.length());

							
								if(wordStart.equals(typed))
								{
									if (!matches.contains(p)) {
										
										count++;
										matches.add(p);
										
									if(count>30){
										break;
									}
								}						
							}
							}
						}
					} else {
						filterResults.values = OriginalData;
						filterResults.count = OriginalData.size();
					}
					
					// performFiltering runs on a worker thread and publishResults on the UI
					// thread. Both lock the adapter while touching the result lists.
					synchronized(MyAdapter.this)
			        {
					filterResults.values = matches;
					filterResults.count = matches.size();
			        }
					return filterResults;
				}

				protected void publishResults(CharSequence constraint,
						FilterResults results) {
					
					synchronized(MyAdapter.this)
			        {
					// Only a non-empty result becomes matchedData and is copied into shownData through
					// the override; otherwise the list is marked invalid.
					if (results != null && results.count > 0) {
						
							matchedData = (ArrayList<String>) results.values;
							notifyDataSetChanged();

					} else {
						notifyDataSetInvalidated();
					
					}
					}
				}
			};
			return myFilter;

		}
	}

}
