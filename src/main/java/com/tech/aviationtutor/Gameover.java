/*
 * Stand-alone game-over screen using the same layout as GameMain's back card. Back and quit only
 * finish it; try again finishes it and starts GameMain anew, which begins a fresh round on the
 * front card because a new activity has no saved state.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Gameover extends Activity {
	private ImageButton tryAgain=null;
	private ImageButton quit = null;
	
    ImageButton		backButton 		= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameover);
		
		tryAgain = findViewById(R.id.imageGameTryAgain);
        quit = findViewById(R.id.imageGameQuit);
        backButton = findViewById(R.id.imageHeaderButton);
        
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Gameover.this.finish();
			}
		});
        
		tryAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Finishing first keeps this screen from staying beneath the new game.
				Gameover.this.finish();
				startActivity(new Intent(getApplicationContext(), GameMain.class));
			}
		});
        
        quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Gameover.this.finish();
			}
		});
	}

}
