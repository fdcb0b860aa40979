/*
 * Builds one row per answered question from MyApp's quiz data, in answer order, each row from the
 * qanda_template layout. A row shows the question, the letter of the correct slot (slot 2 gives
 * 'A' + 2, which is C) and the text in that slot.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists every answered question of the last quiz with its correct answer and that answer's letter.
 */
public class CorrectAns extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_correct_ans);

		LinearLayout rows = findViewById(R.id.QAndAns);
		LayoutInflater inflater = getLayoutInflater();
		MyApp app = (MyApp) getApplication();
		for (int i = 0; i < app.GetQuizDataSize(); i++) {
			QuizData qd = app.GetQuizData(i);
			// Inflating against rows without attaching lets the row take its layout parameters
			// from the LinearLayout; addView then attaches it.
			View row = inflater.inflate(R.layout.qanda_template, rows, false);
			((TextView) row.findViewById(R.id.QuestionTextView)).setText(qd.sQuestion);
			((TextView) row.findViewById(R.id.anssymbol)).setText(String.valueOf((char) ('A' + qd.correct_idx)));
			((TextView) row.findViewById(R.id.AnswerTextView)).setText(qd.sAns[qd.correct_idx]);
			rows.addView(row);
		}
	}
}
