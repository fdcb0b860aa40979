/*
 * Shows the score screen at the end of a quiz and lets the user flip to a card that reviews the
 * answers one question at a time. The activity hosts a single fragment in R.id.container, starting
 * with FragmentResult, which reads every QuizData from the MyApp application object and counts the
 * entries where correct_idx equals user_selected_idx. It uses that count to fill ten answer-letter
 * views, the percentage, the marks and the progress bar, and to pick a result image. The Review
 * button writes CURRENT_QUES_NO = 0 into the activity's own intent and calls flipCard. flipCard
 * swaps in the word or definition review fragment on the back stack, and that fragment reads the
 * same intent extra to choose which question to show. The mShowingBack flag records which side is
 * up, and onCreate, onKeyDown and flipCard all rely on it.
 */
package com.tech.aviationtutor;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QuizResult extends FragmentActivity {
	
	public static final String CALCULATE = "Calculate";
	/**
	 * True while a review fragment has replaced FragmentResult through a back-stack transaction.
	 * flipCard toggles it, and onCreate rebuilds it after recreation because the field itself is
	 * not saved.
	 */
	private boolean mShowingBack = false;
	boolean IsDefQuizReview = false;
	
	/**
	 * Runs the default back handling first, then swaps in the backslide animations for the
	 * transition that handling starts.
	 */
	@Override
	public void 
	onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.backslide_out,R.anim.backslide_in);
	}

	/**
	 * When the back key is pressed while the review card is showing, this returns false without
	 * calling super, so the base activity's key handling is skipped for that press. Other keys,
	 * and back on the result side, go to super as usual.
	 */
	@Override
	public boolean onKeyDown(int iKey, KeyEvent e)	
	{
		boolean bConsume = false;
		if ( iKey == KeyEvent.KEYCODE_BACK )
		{
			Log.d(getClass().getName(), "back button pressed");
			if ( mShowingBack )
				bConsume = true;
		}
		
		if ( bConsume )
			return false;
		else
			return super.onKeyDown(iKey, e);
	}	
	
	/**
	 * A result fragment is added only on a fresh start. After recreation the fragment manager
	 * restores the existing fragments itself, so adding one again would stack a second
	 * FragmentResult in the container.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parentlayout);
		
		if (savedInstanceState == null) 
		{
			getFragmentManager()
			.beginTransaction()
			.add(R.id.container,new FragmentResult())
			.commit();
		} 
		else 
		{
			// A non-empty back stack can only come from flipCard's review transaction, so a count
			// above zero means the review side was showing.
			mShowingBack = (getFragmentManager().getBackStackEntryCount() > 0);
		}
				
	}

	/**
	 * Acts as a toggle. From the review side it pops back to the results and ignores IsDefQuiz.
	 * From the result side, true selects FragmentDefQuizReview and false selects
	 * FragmentWordQuizReview.
	 */
	final void flipCard(boolean IsDefQuiz) 
	{
		if (mShowingBack) 
		{
			// Popping reverses the replace with the left-flip animation pair, brings
			// FragmentResult back and runs its onStart again, so the score is recomputed.
			getFragmentManager().popBackStack();
			mShowingBack = false;
		} 
		else 
		{
			// Set before the transaction so later calls to flipCard and onKeyDown see the review
			// side as showing.
			mShowingBack = true;
			Fragment fra = null;
			if(IsDefQuiz == true)
				fra = new FragmentDefQuizReview();
			else
				fra = new FragmentWordQuizReview();
			// Flip to the back.
			getFragmentManager()
					.beginTransaction()
					// Add this transaction to the back stack, allowing users
					// to press Back to get to the front of the card.
					.setCustomAnimations(R.animator.card_flip_right_in,
							R.animator.card_flip_right_out,
							R.animator.card_flip_left_in,
							R.animator.card_flip_left_out)
					.replace(R.id.container,fra)
					.addToBackStack(null).commit();
		}
	}	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	/**
	 * The front of the card. It computes and displays the score from the quiz data held by MyApp
	 * and offers quit, retry, review and correct-answer actions.
	 */
	public static class FragmentResult extends Fragment 
	{
		public static final String CALCULATE = "Calculate";
		/**
		 * Inflates the layout and caches every view in a field, because onStart fills them in
		 * later and the click listeners use them.
		 */
		@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			v = inflater.inflate(R.layout.activity_quiz_result, container, false);
			
			quit = v.findViewById(R.id.imageresultQuit);
			review = v.findViewById(R.id.imageBtnReview);
			quiz_again = v.findViewById(R.id.imageQuizagain);
			correct_ans = v.findViewById(R.id.correctans);
			marks = v.findViewById(R.id.marks);
			percentage = v.findViewById(R.id.percentage);
			progressbar = v.findViewById(R.id.progress_bar);
			result_image = v.findViewById(R.id.result_image);
			result_hand_image = v.findViewById(R.id.result_handimage);
			// ORs the underline flag into the existing paint flags so the other text styling stays
			// in place.
			correct_ans.setPaintFlags(correct_ans.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			
			numberLetter1 = v.findViewById(R.id.numberLetter1);
			numberLetter2 = v.findViewById(R.id.numberLetter2);
			numberLetter3 = v.findViewById(R.id.numberLetter3);
			numberLetter4 = v.findViewById(R.id.numberLetter4);
			numberLetter5 = v.findViewById(R.id.numberLetter5);
			numberLetter6 = v.findViewById(R.id.numberLetter6);
			numberLetter7 = v.findViewById(R.id.numberLetter7);
			numberLetter8 = v.findViewById(R.id.numberLetter8);
			numberLetter9 = v.findViewById(R.id.numberLetter9);
			numberLetter10 = v.findViewById(R.id.numberLetter10);
			
			quit.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					// Finishes this screen, then opens AviationTutorMain with CLEAR_TOP, which
					// also removes any activities stacked above an existing main instance in the
					// task.
					getActivity().finish();
					Intent It = new Intent(getActivity().getApplicationContext(),AviationTutorMain.class);
					It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);		
				}
			});
			
			review.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) 
				{
					// Requires the launching intent to carry a QUIZ_TYPE extra. "WORD" opens the
					// five-answer review, and any other value opens the three-answer definition
					// review.
					if(getActivity().getIntent().getExtras().get("QUIZ_TYPE").equals("WORD"))
					{						
						// The review fragments read the starting question from this same activity
						// intent in their onStart, so writing 0 here makes the review always begin
						// at the first question.
						getActivity().getIntent().putExtra("CURRENT_QUES_NO",0);	
						((QuizResult) getActivity()).flipCard(false);
					}
					else
					{
						getActivity().getIntent().putExtra("CURRENT_QUES_NO",0);
						((QuizResult) getActivity()).flipCard(true);						
					}				
									
				}
			});
			
			quiz_again.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					getActivity().finish();
					Intent It = new Intent(getActivity().getApplicationContext(),QuizMain.class);
					It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);
				}
			});	
			
			correct_ans.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View arg0) 
				{
					// Opens CorrectAns on top of this screen without finishing it and forwards the
					// quiz type so it knows which quiz to list.
					Intent It = new Intent(getActivity().getApplicationContext(),CorrectAns.class);
					It.putExtra("QUIZ_TYPE", getActivity().getIntent().getExtras().getString("QUIZ_TYPE"));
					startActivity(It);
				}
			});
			
			return v;
		}
		/**
		 * Recomputes everything each time the fragment starts, including when flipCard pops the
		 * review card away. This keeps the display in step with the current quiz data.
		 */
		@Override
		public void onStart()
		{
			getActivity().getIntent().setAction("");
			app = (MyApp) getActivity().getApplication();
			int iQuizQuestions = app.GetQuizDataSize();
			int iNoOfCorrect = 0;
			QuizData qd = null;
			// Walks every stored question. Each one whose chosen index equals its correct index
			// adds one to the score.
			for ( int iCount=0; iCount<iQuizQuestions; ++iCount)
			{
				qd = app.GetQuizData(iCount);
				boolean bCrt = false;		
				// Stays empty when user_selected_idx is outside 0..4. Such a question shows a
				// blank letter in red unless correct_idx holds the same value.
				String sChar = "";
				if ( qd.correct_idx == qd.user_selected_idx )
				{
					++iNoOfCorrect;
					bCrt = true;
				}
				switch(qd.user_selected_idx)
				{		
				case 0:
					sChar = "A";
					break;
				case 1:
					sChar = "B";
					break;
				case 2:
					sChar = "C";
					break;
				case 3:
					sChar = "D";
					break;		
				case 4:
					sChar = "E";
					break;
				}
				// Only the first ten questions have letter views. For example, question 3 with
				// correct_idx 2 and user_selected_idx 2 shows a green "C" in numberLetter4, while
				// a pick of 0 shows a red "A".
				switch(iCount)
				{
				case 0:numberLetter1.setText(sChar);numberLetter1.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 1:numberLetter2.setText(sChar);numberLetter2.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 2:numberLetter3.setText(sChar);numberLetter3.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 3:numberLetter4.setText(sChar);numberLetter4.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 4:numberLetter5.setText(sChar);numberLetter5.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 5:numberLetter6.setText(sChar);numberLetter6.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 6:numberLetter7.setText(sChar);numberLetter7.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 7:numberLetter8.setText(sChar);numberLetter8.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 8:numberLetter9.setText(sChar);numberLetter9.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				case 9:numberLetter10.setText(sChar);numberLetter10.setTextColor(bCrt?getResources().getColor(R.color.green):Color.RED);break;
				}
				
			}	
			
			progressbar.setMax(100);
			// Each correct answer is worth 10 percent on the assumption of ten questions. With 7
			// correct this shows "70%" and "7/10 Correct", and the bar is set to 70 out of 100.
			percentage.setText(new StringBuilder(String.format("%d", iNoOfCorrect*10)).append("%").toString());
			marks.setText(String.format("%d/%d Correct", iNoOfCorrect,10));
			progressbar.setProgress(iNoOfCorrect*10);
			// Three tiers by score: 9 or 10 shows the super images, 6 to 8 shows the okay images,
			// and 5 or fewer shows the poor images.
			if(iNoOfCorrect>=9)
			{
				result_image.setBackgroundResource(R.drawable.super_txt);
				result_hand_image.setBackgroundResource(R.drawable.super_img);
			}
			else if((iNoOfCorrect>=6)&&(iNoOfCorrect<9))
			{
				result_image.setBackgroundResource(R.drawable.okay_txt);
				result_hand_image.setBackgroundResource(R.drawable.okay_img);
			}
			else
			{
				result_image.setBackgroundResource(R.drawable.poor_b);
				result_hand_image.setBackgroundResource(R.drawable.ok_fail);
			}
			super.onStart();
		}
		View v = null;
		
		private ImageButton quit = null;
		private ImageButton review = null;
		private ImageButton quiz_again = null;
		private TextView correct_ans = null;
		
		private TextView marks = null;
		private TextView percentage = null;
		private ProgressBar progressbar = null;
		private ImageView result_image = null;	
		private ImageView result_hand_image = null;	
		
		private TextView numberLetter1 = null;
		private TextView numberLetter2 = null;
		private TextView numberLetter3 = null;
		private TextView numberLetter4 = null;
		private TextView numberLetter5 = null;
		private TextView numberLetter6 = null;
		private TextView numberLetter7 = null;
		private TextView numberLetter8 = null;
		private TextView numberLetter9 = null;
		private TextView numberLetter10 = null;
		
		MyApp app = null;
	}
	
	/**
	 * The back of the card for word quizzes. It shows one question with five answers, marking the
	 * correct one and the user's pick. Next and Previous launch ReviewActivity with the new index
	 * rather than redrawing in place.
	 */
	public static class FragmentWordQuizReview extends Fragment 
	{
		@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			v = inflater.inflate(R.layout.activity_review, container, false);
			
			question_footer = v.findViewById(R.id.quiz_question_footer);
			question_text = v.findViewById(R.id.quiz_ques);
			ans1_text = v.findViewById(R.id.quiz_ans1);
			ans2_text = v.findViewById(R.id.quiz_ans2);
			ans3_text = v.findViewById(R.id.quiz_ans3);
			ans4_text = v.findViewById(R.id.quiz_ans4);
			ans5_text = v.findViewById(R.id.quiz_ans5);
			// Scrolling movement lets long question or answer text scroll inside its fixed-size
			// view instead of being cut off.
			question_text.setMovementMethod(new ScrollingMovementMethod());	
			ans1_text.setMovementMethod(new ScrollingMovementMethod());
			ans2_text.setMovementMethod(new ScrollingMovementMethod());
			ans3_text.setMovementMethod(new ScrollingMovementMethod());
			ans4_text.setMovementMethod(new ScrollingMovementMethod());
			ans5_text.setMovementMethod(new ScrollingMovementMethod());
			
			btn_ans1= v.findViewById(R.id.imageBtn_ans1);
			btn_ans2= v.findViewById(R.id.imageBtn_ans2);
			btn_ans3= v.findViewById(R.id.imageBtn_ans3);
			btn_ans4= v.findViewById(R.id.imageBtn_ans4);
			btn_ans5= v.findViewById(R.id.imageBtn_ans5);
			
			btn_next = v.findViewById(R.id.nextButton);
			btn_previous = v.findViewById(R.id.previousButton);
			cancelBtn = v.findViewById(R.id.imageHeaderCancelButton);
			// The card is on its back side here, so flipCard pops back to the results; the false
			// argument only matters when flipping forward.
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					((QuizResult) getActivity()).flipCard(false);
				}
			});
			
			btn_next.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					// Moves forward first, then bounds-checks. From 9, Next gives 10, which is
					// clamped back to 9, disables Next and enables Previous without launching
					// anything. From 3, it gives 4 and starts ReviewActivity with CURRENT_QUES_NO
					// = 4.
					iCurrentQuestionNo++;
					
					if(iCurrentQuestionNo>9)
					{
						btn_previous.setEnabled(true);
						btn_next.setEnabled(false);
						iCurrentQuestionNo = 9;
					}
					else
					{
						Intent It = new Intent(getActivity().getApplicationContext(),ReviewActivity.class);
						It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
						It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(It,10);
						
						
						// Called right after startActivityForResult so the slide animation applies
						// to that launch.
						getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
						
					}
				}
			});
			
			btn_previous.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// Mirrors Next. From 0, Previous gives -1, which is clamped to 0, disables
					// Previous and enables Next. Otherwise it opens the earlier question in
					// ReviewActivity.
					iCurrentQuestionNo--;
					
					if(iCurrentQuestionNo<0)
					{
						btn_previous.setEnabled(false);
					    btn_next.setEnabled(true);
					    iCurrentQuestionNo = 0;
					}				
					else
					{
						Intent It = new Intent(getActivity().getApplicationContext(),ReviewActivity.class);
						It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
						It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(It,10);
						
						
						getActivity().overridePendingTransition(R.anim.backslide_out,R.anim.backslide_in);
						
					}
				}
			});	
			return v;
	    }
		
		/**
		 * Index of the shown question, 0 to 9. onStart reloads it from the activity intent
		 * whenever extras exist, overwriting any value Next or Previous left here.
		 */
		int iCurrentQuestionNo = 0;
		
		/**
		 * Whatever request or result code comes back, it flips the card, and since the review side
		 * is showing this returns to the score screen.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode,Intent data)
		{
		    super.onActivityResult(requestCode, resultCode, data);
		    ((QuizResult) getActivity()).flipCard(false);
		}
		
		/**
		 * Reads the index that the Review button stored in the activity intent. The cast assumes
		 * CURRENT_QUES_NO is present whenever the intent has extras at all. Index 0 also gets the
		 * starting next and previous drawables.
		 */
		@Override
		public void onStart()  
		{
			Intent it = getActivity().getIntent();
			if(it.getExtras()!=null)
			{
				iCurrentQuestionNo = (Integer)it.getExtras().get("CURRENT_QUES_NO");
				if(iCurrentQuestionNo==0)
				{
					btn_next.setBackgroundResource(R.drawable.next);
					btn_previous.setBackgroundResource(R.drawable.pre_active);
				}
					
			}
			CurrentData = ((MyApp) getActivity().getApplication()).GetQuizData(iCurrentQuestionNo);	
			// Adds 1 so the footer is one-based, so index 0 reads "Question 1 of 10".
			question_footer.setText(String.format("Question %d of 10", iCurrentQuestionNo+1));
			question_text.setText(CurrentData.sQuestion);
			ans1_text.setText(CurrentData.sAns[0]);
			ans2_text.setText(CurrentData.sAns[1]);
			ans3_text.setText(CurrentData.sAns[2]);
			ans4_text.setText(CurrentData.sAns[3]);
			ans5_text.setText(CurrentData.sAns[4]);	
			
			// Runs before the selection switch, so when the user picked the correct answer that
			// button ends up with the selected drawable rather than the green one.
			switch(CurrentData.correct_idx)
			{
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

			// A user_selected_idx outside 0..4 matches no case, so no button is marked as chosen.
			switch(CurrentData.user_selected_idx)
			{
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
		private View v = null;
		QuizData CurrentData = null;
		ImageButton cancelBtn = null;
		private float x = 0;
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
		ImageButton btn_next = null;
		ImageButton btn_previous = null;		
	}	
	
	/**
	 * Definition-quiz variant of the review card. It works like the word review but has three
	 * answers, launches DefReviewActivity and passes true to flipCard.
	 */
	public static class FragmentDefQuizReview extends Fragment
	{

		/**
		 * Returning from any launched definition review flips back to the score screen.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode,Intent data)
		{
		    super.onActivityResult(requestCode, resultCode, data);
		    ((QuizResult) getActivity()).flipCard(true);
		}
		int iCurrentQuestionNo = 0;
		
		/**
		 * Same loading as the word review, limited to three answers. A correct_idx or
		 * user_selected_idx above 2 leaves every button unmarked.
		 */
		@Override
		public void onStart()  
		{
			Intent it = getActivity().getIntent();
			if(it.getExtras()!=null)
			{
				iCurrentQuestionNo = (Integer)it.getExtras().get("CURRENT_QUES_NO");
				if(iCurrentQuestionNo==0)
				{
					btn_next.setBackgroundResource(R.drawable.next);
					btn_previous.setBackgroundResource(R.drawable.pre_active);
				}
					
			}
			CurrentData = ((MyApp) getActivity().getApplication()).GetQuizData(iCurrentQuestionNo);	
			question_footer.setText(String.format("Question %d of 10", iCurrentQuestionNo+1));
			question_text.setText(CurrentData.sQuestion);
			ans1_text.setText(CurrentData.sAns[0]);
			ans2_text.setText(CurrentData.sAns[1]);
			ans3_text.setText(CurrentData.sAns[2]);
			
			switch(CurrentData.correct_idx)
			{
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

			switch(CurrentData.user_selected_idx)
			{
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
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
		{
			// Uses the definition layout's own ids, except that the question view shares the
			// quiz_ques id with the word layout.
			v = inflater.inflate(R.layout.activity_def_review, container, false);
			question_footer = v.findViewById(R.id.defquiz_question_footer);
			question_text = v.findViewById(R.id.quiz_ques);
			ans1_text = v.findViewById(R.id.defquiz_ans1);
			ans2_text = v.findViewById(R.id.defquiz_ans2);
			ans3_text = v.findViewById(R.id.defquiz_ans3);
			question_text.setMovementMethod(new ScrollingMovementMethod());	
			ans1_text.setMovementMethod(new ScrollingMovementMethod());
			ans2_text.setMovementMethod(new ScrollingMovementMethod());
			ans3_text.setMovementMethod(new ScrollingMovementMethod());
			
			btn_ans1= v.findViewById(R.id.defimageBtn_ans1);
			btn_ans2= v.findViewById(R.id.defimageBtn_ans2);
			btn_ans3= v.findViewById(R.id.defimageBtn_ans3);		
			
			btn_next = v.findViewById(R.id.nextButton);
			btn_previous = v.findViewById(R.id.previousButton);		
			
			// On the review side, flipCard(true) pops back to the results.
			cancelBtn = v.findViewById(R.id.imageHeaderCancelButton);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					((QuizResult) getActivity()).flipCard(true);
				}
			});
			
			// Same bounds handling as the word review. Nine is the last index, and valid moves
			// start DefReviewActivity with request code 10.
			btn_next.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					iCurrentQuestionNo++;					
					if(iCurrentQuestionNo>9)
					{
						btn_previous.setEnabled(true);
						btn_next.setEnabled(false);
						iCurrentQuestionNo = 9;
					}
					else
					{
						Intent It = new Intent(getActivity().getApplicationContext(),DefReviewActivity.class);
						It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
						It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(It,10);					
						
						getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
						
					}
				}
			});
			
			// Clamps at 0 like the word review; otherwise it opens the earlier question with the
			// backward slide.
			btn_previous.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					iCurrentQuestionNo--;					
					if(iCurrentQuestionNo<0)
					{
						btn_previous.setEnabled(false);
					    btn_next.setEnabled(true);
					    iCurrentQuestionNo = 0;
					}				
					else
					{
						Intent It = new Intent(getActivity().getApplicationContext(),DefReviewActivity.class);
						It.putExtra("CURRENT_QUES_NO", iCurrentQuestionNo);
						It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(It,10);
						
						getActivity().overridePendingTransition(R.anim.backslide_out,R.anim.backslide_in);
						
					}
					
				}
			});
			
			return v;
			
	    }
		private View v = null;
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
		ImageButton btn_next = null;
		ImageButton btn_previous = null;		

	}	
}
