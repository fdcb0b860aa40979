/*
 * Shows one reviewed quiz question at a time, out of ten, with its three answers. It marks the
 * correct answer and the one the user picked. onCreate binds the views and installs the button
 * listeners. onStart reads the question index and the pressed key from the intent extras, then
 * fetches that question's QuizData from the application object and draws it. Next and Previous
 * restart this same activity with the new index, so each question is shown by a fresh launch. At
 * either end they clamp the index to 0..9 and only restyle the buttons.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class DefReviewActivity extends Activity {
	
	/**
	 * Zero-based index of the shown question, 0 to 9; it is read from the intent in onStart and
	 * stepped by the buttons before relaunching.
	 */
	private int iCurrentQuestionNo = 0;
	QuizData CurrentData = null;
	ImageButton cancelBtn = null;
	private TextView question_footer = null;
	private TextView question_text = null;
	private TextView ans1_text = null;
	private TextView ans2_text = null;
	private TextView ans3_text = null;
	private ImageButton btn_ans1 = null;
	private ImageButton btn_ans2 = null;
	private ImageButton btn_ans3 = null;
	private ImageButton btn_next=null;
	private ImageButton btn_previous=null;
	
	@Override
	protected void onStart() {
		Intent it = getIntent();
		// With no extras the index keeps its default 0, so a plain launch shows the first
		// question.
		if (it.getExtras() != null) {
			iCurrentQuestionNo = (Integer) it.getExtras()
					.get("CURRENT_QUES_NO");
			String str = (String) it.getExtras().get("KEY_PRESSED");
			// KEY_PRESSED is "NEXT" or "PRE" from the listeners below; any other value, including
			// null, takes the else branch.
			if (str != null && str.equals("NEXT")) {
				// Backgrounds change here only for index 9 reached by Next, or index 0 reached by
				// Previous; middle questions keep the layout's defaults.
				if (iCurrentQuestionNo==9) {
					btn_next
					.setBackgroundResource(R.drawable.next_active);
			btn_previous
					.setBackgroundResource(R.drawable.previous_b);
								
				}
			} else {
				if (iCurrentQuestionNo==0) {
					btn_next
					.setBackgroundResource(R.drawable.next);
			btn_previous
					.setBackgroundResource(R.drawable.pre_active);
				}
			}
		}
		// CurrentData must be non-null and hold three answers in sAns for the lines below.
		CurrentData = ((MyApp) getApplication())
				.GetQuizData(iCurrentQuestionNo);

		question_footer.setText(String.format("Question %d of 10",
				iCurrentQuestionNo + 1));
		question_text.setText(CurrentData.sQuestion);
		ans1_text.setText(CurrentData.sAns[0]);
		ans2_text.setText(CurrentData.sAns[1]);
		ans3_text.setText(CurrentData.sAns[2]);
		// correct_idx 0, 1 or 2 picks which answer button turns green; any other value leaves all
		// three unchanged.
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
		}

		// This runs after the green marking, so a correct choice shows as selected: correct_idx 1
		// with user_selected_idx 1 leaves btn_ans2 on radio_bttn_selected.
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
		}
		super.onStart();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_def_review);
		question_footer = findViewById(R.id.defquiz_question_footer);
		question_text = findViewById(R.id.quiz_ques);
		ans1_text = findViewById(R.id.defquiz_ans1);
		ans2_text = findViewById(R.id.defquiz_ans2);
		ans3_text = findViewById(R.id.defquiz_ans3);
		btn_ans1 = findViewById(R.id.defimageBtn_ans1);
		btn_ans2 = findViewById(R.id.defimageBtn_ans2);
		btn_ans3 = findViewById(R.id.defimageBtn_ans3);
		
		// Lets long question and answer text scroll inside its own view.
		question_text.setMovementMethod(new ScrollingMovementMethod());
		ans1_text .setMovementMethod(new ScrollingMovementMethod());
		ans2_text .setMovementMethod(new ScrollingMovementMethod());
		ans3_text.setMovementMethod(new ScrollingMovementMethod());
		
		btn_next = findViewById(R.id.nextButton);
		btn_previous = findViewById(R.id.previousButton);

		cancelBtn = findViewById(R.id.imageHeaderCancelButton);
		// Closes the review with no transition animation.
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.nothing, R.anim.nothing);
			}
		});
		

		
		btn_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The index is bumped first; from question 9 it becomes 10, which the branch
				// resets to 9 without launching.
				iCurrentQuestionNo++;
				if (iCurrentQuestionNo > 9) {
					btn_previous.setEnabled(true);
					btn_next.setEnabled(false);
					btn_next
							.setBackgroundResource(R.drawable.next_active);
					btn_previous
							.setBackgroundResource(R.drawable.previous_b);
					iCurrentQuestionNo = 9;

				} else {
					// Reopen this activity on top of itself for the next question
					final Intent It = new Intent(getApplicationContext(),
							DefReviewActivity.class);
					// Example: on index 2 this sends index 3 with "NEXT", and the new instance's
					// footer reads "Question 4 of 10".
					It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
					It.putExtra("KEY_PRESSED", "NEXT");
					It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);
					overridePendingTransition(R.anim.slide_in_left,
							R.anim.slide_out_left);
				}
			}
		});

		
		btn_previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Mirror of Next: from index 0 it becomes -1, is reset to 0, and nothing is
				// launched.
				iCurrentQuestionNo--;
				if (iCurrentQuestionNo < 0) {
					btn_previous.setEnabled(false);
					btn_next.setEnabled(true);
										

					btn_next
							.setBackgroundResource(R.drawable.next);
					btn_previous
							.setBackgroundResource(R.drawable.pre_active);

					iCurrentQuestionNo = 0;
				} else {					
					final Intent It = new Intent(getApplicationContext(),
							DefReviewActivity.class);
					It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
					// "PRE" sends onStart into its else branch, which restyles the buttons when
					// the index is 0.
					It.putExtra("KEY_PRESSED", "PRE");
					It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);
					overridePendingTransition(R.anim.backslide_out,
							R.anim.backslide_in);
				}
				
			}
		});
		
		
	}

}
