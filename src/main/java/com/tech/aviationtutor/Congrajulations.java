/*
 * Ends a won game with three exits. The header and quit buttons share one listener that only
 * closes this screen. Play again closes it and starts a new GameMain, so a fresh word is dealt
 * instead of the old game resuming.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Shown when every letter of the game word is found: play again starts a fresh GameMain, quit and
 * the header button close this screen.
 */
public class Congrajulations extends Activity {
	private ImageButton playAgain = null;
	private ImageButton quit = null;

	ImageButton backButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_congrajulations);

		playAgain = findViewById(R.id.imageGameTryAgain);
		quit = findViewById(R.id.imageGameQuit);
		backButton = findViewById(R.id.imageHeaderButton);

		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Congrajulations.this.finish();
			}
		};
		backButton.setOnClickListener(close);
		quit.setOnClickListener(close);

		playAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish only marks the screen to close, so the startActivity after it still runs
				// from this activity.
				Congrajulations.this.finish();
				startActivity(new Intent(getApplicationContext(), GameMain.class));
			}
		});
	}

}
