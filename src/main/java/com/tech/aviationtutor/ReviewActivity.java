/*
 * Shows one quiz question read-only for review, with the correct answer highlighted and the user's
 * own choice marked. Moving between questions does not redraw this screen; each next or previous
 * press starts a fresh copy of this activity and passes the target index and the key pressed as
 * intent extras. onCreate binds the views and attaches the button listeners. onStart, which runs
 * after it, reads those extras, fetches the question from the application object and fills in the
 * texts and button images.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class ReviewActivity extends Activity {

	
	/**
	 * Zero-based index of the question on screen, kept within 0..9 by the navigation handlers;
	 * onStart overwrites it from the intent extra when extras are present.
	 */
	private int iCurrentQuestionNo = 0;
	/**
	 * Filled in onStart; its five sAns entries map by position to the five answer rows and
	 * buttons.
	 */
	QuizData CurrentData = null;
	ImageButton cancelBtn = null;
	
	private TextView question_footer = null;
	private TextView question_text = null;
	
	private TextView ans1_text = null;
	private TextView ans2_text = null;
	private TextView ans3_text = null;
	private TextView ans4_text = null;
	private TextView ans5_text = null;
	
	private ImageButton btn_ans1 = null;
	private ImageButton btn_ans2 = null;
	private ImageButton btn_ans3 = null;
	private ImageButton btn_ans4 = null;
	private ImageButton btn_ans5 = null;
	
	
	private ImageButton btn_next = null;
	private ImageButton btn_previous = null;


	/**
	 * Runs after onCreate, so every view field used here is already bound; with no extras the
	 * screen shows question 0.
	 */
	@Override
	protected void onStart() {
		
		Intent it = getIntent();
		if(it.getExtras() != null)
		{
			iCurrentQuestionNo = (Integer) it.getExtras().get("CURRENT_QUES_NO");
			String str = (String)it.getExtras().get("KEY_PRESSED");
			
			// Button images change only at the ends, when arriving at index 9 by NEXT or at index
			// 0 by any other key value.
			if (str !=null && str.equals("NEXT")) {
				if (iCurrentQuestionNo == 9) {
					btn_next.setBackgroundResource(R.drawable.next_active);
					btn_previous.setBackgroundResource(R.drawable.previous_b);
				}
			} else {
				if (iCurrentQuestionNo == 0) {
					btn_next.setBackgroundResource(R.drawable.next);
					btn_previous.setBackgroundResource(R.drawable.pre_active);
				}
			}
		}
		
		// The footer is one-based, so index 3 reads "Question 4 of 10".
		CurrentData = ((MyApp) this.getApplication()).GetQuizData(iCurrentQuestionNo);
     	question_footer.setText(String.format("Question %d of 10", (iCurrentQuestionNo+1)));
    	question_text.setText(CurrentData.sQuestion);
    	
    	ans1_text.setText(CurrentData.sAns[0]);
    	ans2_text.setText(CurrentData.sAns[1]);
    	ans3_text.setText(CurrentData.sAns[2]);
    	ans4_text.setText(CurrentData.sAns[3]);
    	ans5_text.setText(CurrentData.sAns[4]);

    	// The correct answer is painted green first and the user's choice second, so when the user
    	// picked the correct answer the selected image replaces the green one on that button. An
    	// index outside 0..4 matches no case and leaves every button as it is.
    	switch (CurrentData.correct_idx) {
    	case 0: 
       		btn_ans1.setBackgroundResource(R.drawable.unselectedgreen);
       		break;
    	case 1:
    		btn_ans2.setBackgroundResource(R.drawable.unselectedgreen);
    		break;
    	case 2:
    		btn_ans3.setBackgroundResource(R.drawable.unselectedgreen);
    		break;    
    	case 3:
    		btn_ans4.setBackgroundResource(R.drawable.unselectedgreen);
    		break;
    	case 4:
    		btn_ans5.setBackgroundResource(R.drawable.unselectedgreen);
    		break;
    	}
    	    	
    	switch (CurrentData.user_selected_idx) {
    	case 0: 
       		btn_ans1.setBackgroundResource(R.drawable.radio_bttn_selected);
       		break;
    	case 1:
    		btn_ans2.setBackgroundResource(R.drawable.radio_bttn_selected);
    		break;
    	case 2:
    		btn_ans3.setBackgroundResource(R.drawable.radio_bttn_selected);
    		break;    
    	case 3:
    		btn_ans4.setBackgroundResource(R.drawable.radio_bttn_selected);
    		break;
    	case 4:
    		btn_ans5.setBackgroundResource(R.drawable.radio_bttn_selected);
    		break;
    	}
		
		super.onStart();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		
		question_footer = findViewById(R.id.quiz_question_footer);
		question_text = findViewById(R.id.quiz_ques);
		ans1_text = findViewById(R.id.quiz_ans1);
		ans2_text = findViewById(R.id.quiz_ans2);
		ans3_text = findViewById(R.id.quiz_ans3);
		ans4_text = findViewById(R.id.quiz_ans4);
		ans5_text = findViewById(R.id.quiz_ans5);
		
		question_text.setMovementMethod(new ScrollingMovementMethod());
		ans1_text.setMovementMethod(new ScrollingMovementMethod());
		ans2_text.setMovementMethod(new ScrollingMovementMethod());
		ans3_text.setMovementMethod(new ScrollingMovementMethod());
		ans4_text.setMovementMethod(new ScrollingMovementMethod());
		ans5_text.setMovementMethod(new ScrollingMovementMethod());
				
    	btn_ans1 = findViewById(R.id.imageBtn_ans1);
    	btn_ans2 = findViewById(R.id.imageBtn_ans2);
    	btn_ans3 = findViewById(R.id.imageBtn_ans3);
    	btn_ans4 = findViewById(R.id.imageBtn_ans4);
    	btn_ans5 = findViewById(R.id.imageBtn_ans5);
    	
    	btn_next = findViewById(R.id.nextButton);
    	btn_previous = findViewById(R.id.previousButton);
		
		cancelBtn = findViewById(R.id.imageHeaderCancelButton);
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the review with no transition animation.
				ReviewActivity.this.finish();
			    ReviewActivity.this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
			}
		});
		
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Increments first and then clamps: at 9 a press gives 10, so this branch disables
				// next, restores 9 and opens no new screen.
				iCurrentQuestionNo ++;
				if (iCurrentQuestionNo > 9) {
		        	btn_previous.setEnabled(true);
		        	btn_next.setEnabled(false);           
		        	btn_next.setBackgroundResource(R.drawable.next_active);
		        	btn_previous.setBackgroundResource(R.drawable.previous_b);  
		        	iCurrentQuestionNo = 9;
				} else {
					// Starts this same activity with the new index; FLAG_ACTIVITY_CLEAR_TOP clears
					// any activities above an existing ReviewActivity in the task, so review
					// screens are not stacked one per press.
					Intent It = new Intent(ReviewActivity.this.getApplicationContext(), ReviewActivity.class);  
	    	   		It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
	    	   		It.putExtra("KEY_PRESSED","NEXT");
	    	   		It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	    
	    	   		ReviewActivity.this.startActivity(It);
	    	   		// Slide-left animations mark forward movement; the previous handler uses the
	    	   		// backslide pair.
	    	   		ReviewActivity.this.overridePendingTransition(R.anim.slide_in_left,
	    	   				R.anim.slide_out_left);
				}

			}
		});
 
		//set onclick listener for prev button
		btn_previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the next handler: at 0 a press gives -1, which this branch clamps back
				// to 0 and disables previous.
				iCurrentQuestionNo--;			
				if (iCurrentQuestionNo < 0) {
		        	btn_previous.setEnabled(false);
		        	btn_next.setEnabled(true);
		        	btn_next.setBackgroundResource(R.drawable.next);    
		        	btn_previous.setBackgroundResource(R.drawable.pre_active);
		        	iCurrentQuestionNo = 0;
				} else {
					Intent It = new Intent(ReviewActivity.this.getApplicationContext(), ReviewActivity.class);  
	    	   		It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
	    	   		// onStart only checks for "NEXT", so this value sends it into the branch for
	    	   		// backward moves.
	    	   		It.putExtra("KEY_PRESSED","PRE");		    	   		
	    	   		It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	   		ReviewActivity.this.startActivity(It);
	    	   		ReviewActivity.this.overridePendingTransition(R.anim.backslide_out,
	    	   				R.anim.backslide_in);
				}

			}
		});
		
	}

	
	

}
