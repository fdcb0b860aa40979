/*
 * Shows the answer of a lost round, from the CORRECT_WORD extra GameMain sets, in a full-size
 * window, then closes after SPLASH_TIME_OUT milliseconds so the game activity resumes.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

public class GameResult extends Activity {
	
	private static int SPLASH_TIME_OUT = 2000;
	private TextView correctWord =null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_result);
		correctWord = findViewById(R.id.CorrectWord);
		// The extras and the CORRECT_WORD key must be present, since get and toString are called
		// without checks.
		correctWord.setText(getIntent().getExtras().get("CORRECT_WORD").toString());
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		new Handler().postDelayed(new Runnable() {

	        @Override
	        public void run() {
	            // This method will be executed once the timer is over
	            finish();
	        }
	    }, SPLASH_TIME_OUT);
		
	}
}
