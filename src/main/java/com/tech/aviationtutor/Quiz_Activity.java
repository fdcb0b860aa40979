/*
 * Runs a ten-question multiple-choice quiz in which each question shows a random word's
 * description and five words to choose from. onCreate binds the views and answer handlers; onStart
 * draws the question once and places the correct word in a random slot among four other distinct
 * words. Next stores the QuizData in MyApp's shared list and starts this screen again with
 * CURRENT_QUES_NO one higher; after the tenth answer it starts QuizResult instead. iSelected
 * tracks the chosen button, 1 to 5, with 0 meaning none yet.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class Quiz_Activity extends Activity {

	ArrayList<String> Word=null;
	HashMap<String,String> wordDescription=null;
	ImageButton backButton=null;
	/**
	 * 1-based number of the question on screen.
	 */
	private int iCurrentQuestionNo=1;
	/**
	 * Questions per run; also the total shown in the footer.
	 */
	private final static int iQuestionCount=10;
	Random RdNo=null;
	QuizData CurrentData=null;
	/**
	 * Chosen answer button, 1 to 5; 0 means nothing picked yet, and Next then only shows a toast.
	 */
	int iSelected=0;
	
	private TextView question_footer=null;
	private TextView question_text=null;
	private TextView ans1_text=null;
	private TextView ans2_text=null;
	private TextView ans3_text=null;
	private TextView ans4_text=null;
	private TextView ans5_text=null;
	private ImageButton btn_ans1=null;
	private ImageButton btn_ans2=null;
	private ImageButton btn_ans3=null;
	private ImageButton btn_ans4=null;
	private ImageButton btn_ans5=null;
	private ImageButton btn_next=null;
	
	@Override
	protected void onStart() {
		// The question is drawn once: coming back to this screen keeps it and the answer picked.
		if(CurrentData!=null) { super.onStart(); return; }
		Intent It = getIntent();
		// A launch without CURRENT_QUES_NO, such as from the menu, keeps the default of 1.
		if(It.getExtras()!=null && It.getExtras().get("CURRENT_QUES_NO")!=null)
			{
			// The extra was put as an int and comes back boxed, so the cast unboxes it.
			iCurrentQuestionNo=(int)It.getExtras().get("CURRENT_QUES_NO");
			
			// On the last question, Next shows the submit image.
			if(iCurrentQuestionNo==iQuestionCount)
				btn_next.setBackgroundResource(R.drawable.submit);
			}
		// A fresh QuizData for this screen; Next hands it to MyApp.
		CurrentData=new QuizData();
		// Answer texts indexed by slot 0 to 4, matching buttons 1 to 5.
		String [] Anss=new String[5];
		// free answer slots; each pick takes one slot out
		ArrayList<Integer> iFreeSlots=new ArrayList<Integer>();
		iFreeSlots.add(0);
		iFreeSlots.add(1);
		iFreeSlots.add(2);
		iFreeSlots.add(3);
		iFreeSlots.add(4);
		
		// The question is a random word's description, and that word is the correct answer.
		int iTemp=RdNo.nextInt(Word.size());
		CurrentData.sQuestion=wordDescription.get(Word.get(iTemp));
		question_text.setText(CurrentData.sQuestion);
		
		Random RdSlot=new Random();
		
		// All five slots are still free, so any can take the correct word; e.g. i=2 puts it in
		// Anss[2], sets correct_idx to 2 and leaves slots [0,1,3,4].
		int i=RdSlot.nextInt(5);
		Anss[iFreeSlots.get(i)]=Word.get(iTemp);
		CurrentData.correct_idx=iFreeSlots.get(i);
		iFreeSlots.remove(i);
		
		// Distractors are drawn from the whole list, again while the drawn word is already among
		// the answers, so each word, the correct one included, appears once.
		do iTemp=RdNo.nextInt(Word.size()); while(Arrays.asList(Anss).contains(Word.get(iTemp)));
		// Each later pick takes an index into the remaining free slots and removes that entry, so
		// no slot is filled twice.
		i=RdSlot.nextInt(3);
		Anss[iFreeSlots.get(i)]=Word.get(iTemp);
		iFreeSlots.remove(i);
		
		do iTemp=RdNo.nextInt(Word.size()); while(Arrays.asList(Anss).contains(Word.get(iTemp)));
		i=RdSlot.nextInt(2);
		Anss[iFreeSlots.get(i)]=Word.get(iTemp);
		iFreeSlots.remove(i);
		
		do iTemp=RdNo.nextInt(Word.size()); while(Arrays.asList(Anss).contains(Word.get(iTemp)));
		i=RdSlot.nextInt(1);
		Anss[iFreeSlots.get(i)]=Word.get(iTemp);
		iFreeSlots.remove(i);
		
		do iTemp=RdNo.nextInt(Word.size()); while(Arrays.asList(Anss).contains(Word.get(iTemp)));
		// After four removals exactly one free slot is left, at index 0.
		Anss[iFreeSlots.get(0)]=Word.get(iTemp);
		iFreeSlots.remove(0);
		
		CurrentData.sAns=Anss;
		
		ans1_text.setText(Anss[0]);
		ans2_text.setText(Anss[1]);
		ans3_text.setText(Anss[2]);
		ans4_text.setText(Anss[3]);
		ans5_text.setText(Anss[4]);
		// E.g. the third question reads "Question 3 of 10".
		question_footer.setText(String.format("Question %d of "+iQuestionCount, iCurrentQuestionNo));
		super.onStart();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Hardware back also empties the shared quiz list, dropping this run's answers, and puts
	    // back the Next image that the last question swaps for submit.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {     
	       Log.d(this.getClass().getName(), "back button pressed"); 
	     ((MyApp)getApplication()).ClearQuizData();
	     btn_next.setBackgroundResource(R.drawable.next);
	    }
	    return super.onKeyDown(keyCode, event);  
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		
		Word=((MyApp)getApplication()).getArrayList();
		wordDescription=((MyApp)getApplication()).getHashMap();
		RdNo=new Random();
		
		
		question_footer=findViewById(R.id.quiz_question_footer);
		question_text=findViewById(R.id.quiz_ques);
		ans1_text=findViewById(R.id.quiz_ans1);
		ans2_text=findViewById(R.id.quiz_ans2);
		ans3_text=findViewById(R.id.quiz_ans3);
		ans4_text=findViewById(R.id.quiz_ans4);
		ans5_text=findViewById(R.id.quiz_ans5);
		btn_ans1=findViewById(R.id.imageBtn_ans1);
		btn_ans2=findViewById(R.id.imageBtn_ans2);
		btn_ans3=findViewById(R.id.imageBtn_ans3);
		btn_ans4=findViewById(R.id.imageBtn_ans4);
		btn_ans5=findViewById(R.id.imageBtn_ans5);
		btn_next=findViewById(R.id.nextButton);
		
		// Scrolling movement lets long question and answer texts scroll inside their views.
		ans1_text.setMovementMethod(new ScrollingMovementMethod());
		ans2_text.setMovementMethod(new ScrollingMovementMethod());
		ans3_text.setMovementMethod(new ScrollingMovementMethod());
		ans4_text.setMovementMethod(new ScrollingMovementMethod());
		ans5_text.setMovementMethod(new ScrollingMovementMethod());
		question_text.setMovementMethod(new ScrollingMovementMethod());
		
		backButton=findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MyApp)getApplication()).ClearQuizData();
				finish();
				overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
			}
		});
		
		btn_ans1.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each answer button sets iSelected to its own 1-based number and shows only
				// itself as selected.
				iSelected=1;
				btn_ans1.setBackgroundResource(R.drawable.radio_bttn_selected);
				btn_ans2.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans3.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans4.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans5.setBackgroundResource(R.drawable.radio_bttn);
				
			}
		});
		btn_ans2.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iSelected=2;
				btn_ans1.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans2.setBackgroundResource(R.drawable.radio_bttn_selected);
				btn_ans3.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans4.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans5.setBackgroundResource(R.drawable.radio_bttn);
			}
		});
		btn_ans3.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iSelected=3;
				btn_ans1.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans2.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans3.setBackgroundResource(R.drawable.radio_bttn_selected);
				btn_ans4.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans5.setBackgroundResource(R.drawable.radio_bttn);
			}
		});
		btn_ans4.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iSelected=4;
				btn_ans1.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans2.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans3.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans4.setBackgroundResource(R.drawable.radio_bttn_selected);
				btn_ans5.setBackgroundResource(R.drawable.radio_bttn);
			}
		});
		
		btn_ans5.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iSelected=5;
				btn_ans1.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans2.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans3.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans4.setBackgroundResource(R.drawable.radio_bttn);
				btn_ans5.setBackgroundResource(R.drawable.radio_bttn_selected);
			}
		});
		
		btn_next.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(iSelected==0)
				{
					Toast.makeText(getApplicationContext(), "Please Select the Answer", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// E.g. the third button gives iSelected 3 and index 2, matching a correct_idx
					// of 2.
					CurrentData.user_selected_idx=iSelected-1;   // here is reduced by 1 for correct answer calculation
					iCurrentQuestionNo++;
					// After the tenth answer the count becomes 11, so the result screen starts
					// instead of another question.
					if(iCurrentQuestionNo>iQuestionCount)
					{
					finish();
					((MyApp)getApplicationContext()).addQuizdata(CurrentData);
					Intent It = new Intent(getApplicationContext(), QuizResult.class);
					// QuizResult is started with its CALCULATE action and the WORD quiz type.
					It.setAction(QuizResult.CALCULATE);
					It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					It.putExtra("QUIZ_TYPE","WORD");
					iCurrentQuestionNo=1;
					startActivity(It);
					overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);

					}
					else
					{
						((MyApp)getApplicationContext()).addQuizdata(CurrentData);
						Intent It = new Intent(getApplicationContext(), Quiz_Activity.class);
						// The next screen starts from this number and draws its own question in
						// onStart.
						It.putExtra("CURRENT_QUES_NO",iCurrentQuestionNo);
						It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(It);
						overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);
					}
				}
				
			}
		});
	
	}

	
}
