/*
 * Runs one definition question per activity instance. onCreate binds the views and reads the word
 * list from MyApp. onStart relies on those views and on RdNo, and draws the question once. The
 * answer buttons record a choice, and Next stores it in MyApp, then either relaunches this class
 * with the next number or, after question 10, opens the result. A whole quiz's answers pile up in
 * MyApp until the result reads them or a back press clears them.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * Definition quiz: each question is a word with three descriptions, one of them its own. Like
 * Quiz_Activity it asks one question per launch and appends each answer to MyApp; after the last
 * one it opens QuizResult with QUIZ_TYPE "DES".
 */
public class DefQuizActivity extends Activity {

	ArrayList<String> Word = null;
	HashMap<String, String> wordDescription = null;
	ImageButton backButton = null;
	/**
	 * 1-based. A relaunch for the next question passes it in CURRENT_QUES_NO.
	 */
	private int iCurrentQuestionNo = 1;
	/**
	 * Question 10 swaps Next for the submit image, and a number past 10 ends the quiz.
	 */
	private final static int iQuestionCount = 10;
	Random RdNo = null;
	QuizData CurrentData = null;
	/**
	 * 1 to 3 for the chosen answer, 0 while none is chosen.
	 */
	int iSelected = 0;

	private TextView question_footer = null;
	private TextView question_text = null;
	private final TextView[] ans_text = new TextView[3];
	private final ImageButton[] btn_ans = new ImageButton[3];
	private ImageButton btn_next = null;

	@Override
	protected void onStart() {
		// The question is drawn once: coming back to this screen keeps it and the answer picked.
		if (CurrentData != null) { super.onStart(); return; }
		Intent It = getIntent();
		// The first launch carries no number, so the count stays at 1.
		if (It.getExtras() != null && It.getExtras().get("CURRENT_QUES_NO") != null) {
			iCurrentQuestionNo = (int) It.getExtras().get("CURRENT_QUES_NO");
			if (iCurrentQuestionNo == iQuestionCount)
				btn_next.setBackgroundResource(R.drawable.submit);
		}
		CurrentData = new QuizData();
		int iTemp = RdNo.nextInt(Word.size());
		CurrentData.sQuestion = Word.get(iTemp);
		question_text.setText(CurrentData.sQuestion);

		// The word's own description goes into a random slot; the other two slots take the
		// descriptions of other words drawn from the whole list, each description once.
		String[] Anss = new String[3];
		CurrentData.correct_idx = RdNo.nextInt(3);
		for (int i = 0; i < Anss.length; i++) {
			// Each slot starts on the question's word. The correct slot keeps it; every other slot
			// redraws until it names a different word whose description is not already placed
			// (unfilled slots are still null). With draws 0, 0, 0, 1, 2: word 0 is asked, slot 0
			// is correct, slot 1 rejects word 0 and takes word 1, and slot 2 takes word 2. The
			// loop ends only if at least three words have distinct descriptions.
			int iWord = iTemp;
			while (i != CurrentData.correct_idx && (iWord == iTemp
					|| Arrays.asList(Anss).contains(wordDescription.get(Word.get(iWord)))))
				iWord = RdNo.nextInt(Word.size());
			Anss[i] = wordDescription.get(Word.get(iWord));
			ans_text[i].setText(Anss[i]);
		}
		CurrentData.sAns = Anss;
		// For question 3 this reads "Question 3 of 10".
		question_footer.setText(String.format("Question %d of " + iQuestionCount, iCurrentQuestionNo));
		super.onStart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaving by the back key drops the answers gathered so far, so the next quiz starts with
		// none stored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((MyApp) getApplication()).ClearQuizData();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_def_quiz);

		Word = ((MyApp) getApplication()).getArrayList();
		wordDescription = ((MyApp) getApplication()).getHashMap();
		RdNo = new Random();

		question_footer = findViewById(R.id.defquiz_question_footer);
		question_text = findViewById(R.id.defquiz_ques);
		ans_text[0] = findViewById(R.id.defquiz_ans1);
		ans_text[1] = findViewById(R.id.defquiz_ans2);
		ans_text[2] = findViewById(R.id.defquiz_ans3);
		btn_ans[0] = findViewById(R.id.defimageBtn_ans1);
		btn_ans[1] = findViewById(R.id.defimageBtn_ans2);
		btn_ans[2] = findViewById(R.id.defimageBtn_ans3);
		btn_next = findViewById(R.id.defnextButton);
		question_text.setMovementMethod(new ScrollingMovementMethod());

		backButton = findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MyApp) getApplication()).ClearQuizData();
				finish();
				overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
			}
		});

		for (int i = 0; i < btn_ans.length; i++) {
			ans_text[i].setMovementMethod(new ScrollingMovementMethod());
			final int iAnswer = i + 1;
			btn_ans[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					iSelected = iAnswer;
					// Every button is redrawn on each pick, so only the chosen one shows as
					// selected.
					for (int j = 0; j < btn_ans.length; j++)
						btn_ans[j].setBackgroundResource(j + 1 == iSelected ? R.drawable.radio_bttn_selected
								: R.drawable.radio_bttn);
				}
			});
		}

		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no pick, nothing is stored or started and the screen keeps its question.
				if (iSelected == 0) {
					Toast.makeText(getApplicationContext(), "Please Select the Answer", Toast.LENGTH_SHORT).show();
					return;
				}
				// Converts the 1-based pick to the 0-based slot that correct_idx also uses.
				CurrentData.user_selected_idx = iSelected - 1;
				((MyApp) getApplicationContext()).addQuizdata(CurrentData);
				iCurrentQuestionNo++;
				Intent It;
				if (iCurrentQuestionNo > iQuestionCount) {
					// The last question closes itself before the result opens, so back from the
					// result does not return to it.
					finish();
					It = new Intent(getApplicationContext(), QuizResult.class);
					It.setAction(QuizResult.CALCULATE);
					It.putExtra("QUIZ_TYPE", "DES");
				} else {
					It = new Intent(getApplicationContext(), DefQuizActivity.class);
					It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
				}
				// With the same class already in the task, CLEAR_TOP finishes the current question
				// screen as the new one starts, so only one question screen stays in the task.
				It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(It);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			}
		});
	}
}
