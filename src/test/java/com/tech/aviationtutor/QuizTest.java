/*
 * Plays both quizzes end to end through Flow. playQuiz answers ten questions, the first right of
 * them on the correct slot, and returns the result screen. The answers pile up in MyApp, and the
 * result, review and answer screens are checked against them. The review tests click through the
 * result's own review face, whose flip runs when the looper idles.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Both quizzes from the launcher's quiz button, the result, reviews and answers. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * The word quiz has five answer buttons and the definition quiz three, in the same order as
	 * the answer slots.
	 */
	private static final int[] WORD_ANSWERS = { R.id.imageBtn_ans1, R.id.imageBtn_ans2, R.id.imageBtn_ans3,
			R.id.imageBtn_ans4, R.id.imageBtn_ans5 };
	private static final int[] DEF_ANSWERS = { R.id.defimageBtn_ans1, R.id.defimageBtn_ans2,
			R.id.defimageBtn_ans3 };

	/** Opens the quiz from the menu and answers ten questions, the first `right` of them correctly. */
	private static QuizResult playQuiz(int quizButton, Class<? extends Activity> quiz, int right) {
		QuizMain quizMenu = Flow.open(Flow.menu(), R.id.imageQuizbtn, QuizMain.class);
		Activity question = Flow.open(quizMenu, quizButton, quiz);
		boolean words = quiz == Quiz_Activity.class;
		for (int n = 0; n < 10; n++) {
			QuizData data = shown(question);
			int[] answers = words ? WORD_ANSWERS : DEF_ANSWERS;
			// A wrong pick is the next slot round: with correct slot 4 of 5 the pick is (4 + 1) %
			// 5 = 0, never the correct one.
			int pick = n < right ? data.correct_idx : (data.correct_idx + 1) % answers.length;
			question.findViewById(answers[pick]).performClick();
			int next = words ? R.id.nextButton : R.id.defnextButton;
			// Questions 1 to 9 open the next question screen; the tenth Next opens the result
			// instead.
			question = n < 9 ? Flow.open(question, next, quiz) : finish(question, next);
		}
		assertEquals(10, ((MyApp) question.getApplication()).GetQuizDataSize());
		return (QuizResult) question;
	}

	/** The question that a word or definition quiz screen shows. */
	private static QuizData shown(Activity question) {
		return question instanceof Quiz_Activity ? ((Quiz_Activity) question).CurrentData
				: ((DefQuizActivity) question).CurrentData;
	}

	private static QuizResult finish(Activity lastQuestion, int nextButton) {
		Intent end = Flow.click(lastQuestion, nextButton);
		assertEquals(QuizResult.CALCULATE, end.getAction());
		return Flow.start(QuizResult.class, end);
	}

	/** Clicks the result's review button and lets the flip to the review face run. */
	private static void review(QuizResult result) {
		result.findViewById(R.id.imageBtnReview).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void wordQuizScoresTheAnswersAndTheResultLeadsBackToTheMenus() {
		// With 7 right of 10 the score reads 7/10 and 70%, question 1 is green, question 10 is
		// red, and 70% gives the okay image.
		QuizResult result = playQuiz(R.id.word_quiz_button, Quiz_Activity.class, 7);
		assertEquals("WORD", result.getIntent().getStringExtra("QUIZ_TYPE"));
		assertEquals("7/10 Correct", text(result, R.id.marks));
		assertEquals("70%", text(result, R.id.percentage));
		assertEquals(70, ((ProgressBar) result.findViewById(R.id.progress_bar)).getProgress());
		TextView first = (TextView) result.findViewById(R.id.numberLetter1);
		TextView last = (TextView) result.findViewById(R.id.numberLetter10);
		assertEquals(result.getResources().getColor(R.color.green), first.getCurrentTextColor());
		assertEquals(Color.RED, last.getCurrentTextColor());
		assertEquals(R.drawable.okay_txt,
				shadowOf(result.findViewById(R.id.result_image).getBackground()).getCreatedFromResId());

		assertEquals(AviationTutorMain.class.getName(),
				Flow.click(result, R.id.imageresultQuit).getComponent().getClassName());
		assertEquals(QuizMain.class.getName(),
				Flow.click(result, R.id.imageQuizagain).getComponent().getClassName());
	}

	@Test
	public void nextWithoutAPickAsksForAnAnswerAndKeepsTheQuestion() {
		QuizMain quizMenu = Flow.open(Flow.menu(), R.id.imageQuizbtn, QuizMain.class);
		Quiz_Activity question = Flow.open(quizMenu, R.id.word_quiz_button, Quiz_Activity.class);
		// With no answer chosen, Next starts nothing, so click returns null.
		assertNull(Flow.click(question, R.id.nextButton));
		assertEquals("Please Select the Answer", ShadowToast.getTextOfLatestToast());
		assertEquals("Question 1 of 10", text(question, R.id.quiz_question_footer));
		assertEquals(0, ((MyApp) question.getApplication()).GetQuizDataSize());
	}

	@Test
	public void aQuestionOffersDifferentAnswersAndKeepsThemWhenTheUserComesBack() {
		int[] quizButtons = { R.id.word_quiz_button, R.id.def_quiz_button };
		for (int quizButton : quizButtons) {
			QuizMain quizMenu = Flow.open(Flow.menu(), R.id.imageQuizbtn, QuizMain.class);
			Intent open = Flow.click(quizMenu, quizButton);
			boolean words = quizButton == R.id.word_quiz_button;
			Class<? extends Activity> quiz = words ? Quiz_Activity.class : DefQuizActivity.class;
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz, open).create();
			// the draws after the question's own fall first on the word already placed
			Random draws = new Random() {
				int draw;

				@Override
				public int nextInt(int bound) {
					return Math.max(0, draw++ - 2) % bound;
				}
			};
			Activity question = controller.get();
			// RdNo is replaced after create and before start, because the question is drawn in
			// onStart.
			if (words)
				((Quiz_Activity) question).RdNo = draws;
			else
				((DefQuizActivity) question).RdNo = draws;
			controller.start().postCreate(null).resume().visible();
			QuizData shown = shown(question);
			assertEquals(shown.sAns.length, new HashSet<String>(Arrays.asList(shown.sAns)).size());

			question.findViewById((words ? WORD_ANSWERS : DEF_ANSWERS)[shown.correct_idx]).performClick();
			// Stopping and restarting runs onStart again; the same QuizData and question text show
			// that the question was not redrawn.
			controller.pause().stop().restart().start().resume();
			assertSame(shown, shown(question));
			assertEquals(shown.sQuestion, text(question, words ? R.id.quiz_ques : R.id.defquiz_ques));
			Flow.click(question, words ? R.id.nextButton : R.id.defnextButton);
			MyApp app = (MyApp) question.getApplication();
			// The stored pick is the one made before the restart.
			assertEquals(shown.correct_idx, app.GetQuizData(app.GetQuizDataSize() - 1).user_selected_idx);
		}
	}

	@Test
	public void definitionQuizEndsInADescriptionResultAndItsReview() {
		QuizResult result = playQuiz(R.id.def_quiz_button, DefQuizActivity.class, 10);
		assertEquals("DES", result.getIntent().getStringExtra("QUIZ_TYPE"));
		assertEquals("10/10 Correct", text(result, R.id.marks));
		QuizData first = ((MyApp) result.getApplication()).GetQuizData(0);
		// In the definition quiz, the correct slot holds the asked word's own description.
		assertEquals(((MyApp) result.getApplication()).getHashMap().get(first.sQuestion),
				first.sAns[first.correct_idx]);

		review(result);
		assertEquals("Question 1 of 10", text(result, R.id.defquiz_question_footer));
		assertEquals(first.sQuestion, text(result, R.id.quiz_ques));
		// The review shows the user's pick as selected; with all answers right, that is the
		// correct slot.
		assertEquals(R.drawable.radio_bttn_selected, shadowOf(
				result.findViewById(DEF_ANSWERS[first.correct_idx]).getBackground()).getCreatedFromResId());

		DefReviewActivity page = (DefReviewActivity) Flow.start(DefReviewActivity.class,
				Flow.click(result, R.id.nextButton));
		assertEquals("Question 2 of 10", text(page, R.id.defquiz_question_footer));
		Intent third = Flow.click(page, R.id.nextButton);
		// Review pages pass a 0-based index: page 2's Next asks for index 2, the third question.
		assertEquals(2, third.getIntExtra("CURRENT_QUES_NO", -1));
		assertEquals("NEXT", third.getStringExtra("KEY_PRESSED"));
	}

	@Test
	public void wordReviewPagesThroughTheQuestionsAndStopsAtTheEnds() {
		QuizResult result = playQuiz(R.id.word_quiz_button, Quiz_Activity.class, 0);
		review(result);
		QuizData first = ((MyApp) result.getApplication()).GetQuizData(0);
		assertEquals("Question 1 of 10", text(result, R.id.quiz_question_footer));
		// With every answer wrong, the review marks the correct slot green and the picked slot,
		// one further round, as selected.
		assertEquals(R.drawable.unselectedgreen, shadowOf(
				result.findViewById(WORD_ANSWERS[first.correct_idx]).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.radio_bttn_selected, shadowOf(
				result.findViewById(WORD_ANSWERS[(first.correct_idx + 1) % 5]).getBackground()).getCreatedFromResId());
		// The first page has no previous page, so the click starts nothing.
		assertNull(Flow.click(result, R.id.previousButton));

		Intent page2 = Flow.click(result, R.id.nextButton);
		ReviewActivity last = Flow.start(ReviewActivity.class,
				new Intent(page2).putExtra("CURRENT_QUES_NO", 9).putExtra("KEY_PRESSED", "NEXT"));
		QuizData tenth = ((MyApp) last.getApplication()).GetQuizData(9);
		assertEquals("Question 10 of 10", text(last, R.id.quiz_question_footer));
		assertEquals(tenth.sQuestion, text(last, R.id.quiz_ques));
		assertNull(Flow.click(last, R.id.nextButton));
		assertFalse(last.findViewById(R.id.nextButton).isEnabled());
		Intent ninth = Flow.click(last, R.id.previousButton);
		assertEquals(8, ninth.getIntExtra("CURRENT_QUES_NO", -1));

		last.findViewById(R.id.imageHeaderCancelButton).performClick();
		// the platform hands the review page's result to the fragment that asked for it
		result.getFragmentManager().findFragmentById(R.id.container)
				.onActivityResult(10, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the review leaves the score as it was.
		assertEquals("0/10 Correct", text(result, R.id.marks));
	}

	@Test
	public void correctAnswersListEveryQuestionWithItsAnswer() {
		QuizResult result = playQuiz(R.id.word_quiz_button, Quiz_Activity.class, 3);
		CorrectAns answers = Flow.open(result, R.id.correctans, CorrectAns.class);
		LinearLayout rows = (LinearLayout) answers.findViewById(R.id.QAndAns);
		assertEquals(10, rows.getChildCount());
		MyApp app = (MyApp) answers.getApplication();
		for (int i = 0; i < 10; i++) {
			QuizData data = app.GetQuizData(i);
			View row = rows.getChildAt(i);
			assertEquals(data.sQuestion, ((TextView) row.findViewById(R.id.QuestionTextView)).getText().toString());
			// The letter is the correct slot's position in A to E, so slot 2 gives C.
			assertEquals("ABCDE".substring(data.correct_idx, data.correct_idx + 1),
					((TextView) row.findViewById(R.id.anssymbol)).getText().toString());
			assertEquals(data.sAns[data.correct_idx],
					((TextView) row.findViewById(R.id.AnswerTextView)).getText().toString());
		}
	}
}
