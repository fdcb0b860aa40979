/*
 * Adapts a flat list of strings, with headings mixed in, to rows of one layout that holds both a
 * heading part and a word part. getView shows one part and hides the other. setHashMap must be
 * called before a word row is tapped, since the tap looks the word's description up there.
 */
package com.tech.aviationtutor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the word list: a one-letter item is a heading, any other a word. Tapping a word opens
 * its details with the WORD and DES extras.
 */
public class UserListAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> items;
	private HashMap<String, String> wordDescription = null;

	public UserListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
	}

	public void setHashMap(HashMap<String, String> wordDescription) {
		this.wordDescription = wordDescription;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.listrow_user, parent, false);
		final String item = items.get(position);
		// Any one-character item counts as a heading, so a one-letter word would show as a
		// heading.
		boolean heading = item.length() == 1;
		View headingLL = row.findViewById(R.id.headingLL);
		View nameLL = row.findViewById(R.id.nameLL);
		// A recycled row may have been either kind, so both visibilities are set on every call.
		headingLL.setVisibility(heading ? View.VISIBLE : View.GONE);
		nameLL.setVisibility(heading ? View.GONE : View.VISIBLE);
		if (heading) {
			((TextView) row.findViewById(R.id.headingTV)).setText(item);
		} else {
			((TextView) row.findViewById(R.id.nameTV)).setText(item);
			// A heading row keeps any listener from its earlier use, but its word part is hidden,
			// so that listener can't be tapped.
			nameLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent It = new Intent(context, ListItemDetailsActivity.class);
					It.putExtra("WORD", item);
					It.putExtra("DES", wordDescription.get(item));
					context.startActivity(It);
				}
			});
		}
		return row;
	}
}
