/*
 * Quiz menu screen: one button starts the word quiz in Quiz_Activity and the other the definition
 * quiz in DefQuizActivity, each with a QUIZ_TYPE extra. Answered questions collect in MyApp's
 * shared quiz list, so it is emptied when this screen is created and again before either quiz
 * starts, leaving only the new run's answers in it.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class QuizMain extends Activity {

	private ImageButton wordquiz=null;
	private ImageButton defquiz=null;
	MyApp app=null;
	ImageButton backButton=null;
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
	} 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_main);
		wordquiz=findViewById(R.id.word_quiz_button);
		defquiz=findViewById(R.id.def_quiz_button);
		app=(MyApp)getApplication();
		app.ClearQuizData();
		backButton=findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
			}
		});
		wordquiz.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cleared again here because coming back to this menu from a quiz may not run
				// onCreate again.
				app.ClearQuizData();
				Intent It = new Intent(getApplicationContext(), Quiz_Activity.class);
				It.putExtra("QUIZ_TYPE","WORD");
				startActivity(It);
			    overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);

				
			}
		});
		
		defquiz.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				app.ClearQuizData();
				Intent It = new Intent(getApplicationContext(), DefQuizActivity.class);
				It.putExtra("QUIZ_TYPE","DES");
				startActivity(It);
			    overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);

			}
		});
	}

	
}
