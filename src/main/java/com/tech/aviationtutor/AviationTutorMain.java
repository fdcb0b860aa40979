/*
 * Builds the launcher menu: onCreate loads the word list into MyApp first, then wires each menu
 * button to start its screen with a slide animation. Because the load finishes before any button
 * can be tapped, every screen started from here finds the words and their descriptions already set
 * in MyApp.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main menu and launcher. It reads the word list from R.raw.dictionary (one word, a tab and its
 * description a line) and hands the words and the word to description map to MyApp before any
 * other screen reads them.
 */
public class AviationTutorMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aviation_tutor_main);
		loadWordList();
		openOnClick(R.id.imageGamebtn, GameMain.class);
		openOnClick(R.id.imageDictionarybtn, DictionaryMain.class);
		openOnClick(R.id.imageQuizbtn, QuizMain.class);
	}

	/**
	 * The screen class is captured by the listener, so each button always starts the screen it was
	 * wired with. The transition is requested right after startActivity so that it applies to that
	 * start.
	 */
	private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
		ImageButton button = findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), screen));
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			}
		});
	}

	private void loadWordList() {
		ArrayList<String> Word = new ArrayList<String>();
		HashMap<String, String> wordDescription = new HashMap<String, String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				getResources().openRawResource(R.raw.dictionary), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// A limit of 2 splits only at the first tab, so tabs inside a description stay in
				// it. Each line needs at least one tab, or entry[1] throws. A word listed twice
				// appears twice in the list and keeps only its last description in the map.
				String[] entry = line.split("\t", 2);
				Word.add(entry[0]);
				wordDescription.put(entry[0], entry[1]);
			}
		} catch (IOException e) {
			// A failed read stops the launch here instead of handing an empty word list to the
			// other screens.
			throw new IllegalStateException("The word list can't be read", e);
		}
		MyApp app = (MyApp) getApplication();
		app.setArrayList(Word);
		app.setHashMap(wordDescription);
	}
}
