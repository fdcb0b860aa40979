/*
 * Shows one glossary word and its description, and steps through the shared word list held by
 * MyApp. onCreate wires the views, the swipe detector and the arrow buttons, and onStart reads the
 * WORD and DES extras and finds that word's position in the list. Stepping left or right, by
 * button or by fling, relaunches this same screen for the neighbouring word with
 * FLAG_ACTIVITY_CLEAR_TOP, so CurrentPos is worked out again from the extras on each start.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListItemDetailsActivity extends Activity {

	TextView selectedWord=null;
	TextView Des=null;
	TextView Title=null;
    ImageButton leftKey=null;
    ImageButton rightKey=null;
    GestureDetector.SimpleOnGestureListener  simpleOnGestureListener =null;
    /**
     * Kept in fields so the fling handler can run the same step logic as tapping the arrows.
     */
    android.view.View.OnClickListener leftclicklistener=null;
    android.view.View.OnClickListener rightclicklistener=null;
    
    ArrayList<String> Word=null;
    HashMap<String,String> wordDescription=null;
    
	GestureDetector gestureDetector=null;
	ImageButton backButton=null;
	/**
	 * Index of the shown word in Word, set in onStart from the WORD extra and moved by the arrow
	 * listeners.
	 */
	int CurrentPos=0;

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
	} 
	/**
	 * Lets the views handle the event as usual, then feeds it to the gesture detector and returns
	 * its answer, so a swipe anywhere on the screen is caught.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_item_details);
		Word=((MyApp)getApplication()).getArrayList();
		wordDescription=((MyApp)getApplication()).getHashMap();
		selectedWord=findViewById(R.id.word);
		Des=findViewById(R.id.wordDes);
		 leftKey=findViewById(R.id.left);
		rightKey=findViewById(R.id.right);
		Title=findViewById(R.id.Title);

		  simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				 // swipe left goes to the next word, swipe right to the previous one
				 float sensitivity = 20;
					// e1 is where the fling started and e2 where it ended; e.g. x going from 300
					// to 250 gives 50 > 20, a leftward swipe. A horizontal move of 20 pixels or
					// less does nothing but still returns true.
					if((e1.getX() - e2.getX()) > sensitivity)
					 {
						rightclicklistener.onClick(rightKey);
						} 
					else if((e2.getX() - e1.getX()) > sensitivity)
					{
						leftclicklistener.onClick(leftKey);
					}
				return true;
			}
			
		 };
		gestureDetector = new GestureDetector(this,simpleOnGestureListener);	
		
		backButton=findViewById(R.id.imageHeaderButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);
			}
		});
		
		leftclicklistener=new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stepping back from the first word clamps the index to 0 and disables the left
				// arrow instead of launching anything.
				CurrentPos--;
				
				if(CurrentPos<0)
				{
					CurrentPos=0;
					leftKey.setEnabled(false);
				}
				else
				{
					rightKey.setEnabled(true);
					leftKey.setEnabled(true);

					// The neighbour's word and its description from wordDescription go out as
					// extras, which onStart of the new screen reads back.
					Intent It = new Intent(getApplicationContext(), ListItemDetailsActivity.class);
					It.putExtra("WORD",Word.get(CurrentPos));
					It.putExtra("DES",wordDescription.get(Word.get(CurrentPos)));
					It.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);
					overridePendingTransition( R.anim.backslide_out,R.anim.backslide_in);

				}
				
			}
		};
		leftKey.setOnClickListener(leftclicklistener);
		
		rightclicklistener=new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CurrentPos++;
				// Stepping past the last word clamps the index to Word.size()-1 and disables the
				// right arrow.
				if(CurrentPos>(Word.size()-1))
				{	
					CurrentPos=Word.size()-1;
					rightKey.setEnabled(false);
					leftKey.setEnabled(true);
				}
				else
				{
					rightKey.setEnabled(true);
					leftKey.setEnabled(true);

					Intent It = new Intent(getApplicationContext(), ListItemDetailsActivity.class);
					It.putExtra("WORD",Word.get(CurrentPos));
					It.putExtra("DES",wordDescription.get(Word.get(CurrentPos)));
					It.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(It);
					overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);
				}
			}
		};
		
		rightKey.setOnClickListener(rightclicklistener);
		
		
	}

	@Override
	protected void onStart() {
		Bundle bd = getIntent().getExtras();
		// indexOf finds the first equal entry, so the counter follows the list order; e.g. the
		// third word of 40 shows "3 of 40".
		CurrentPos=Word.indexOf(bd.getString("WORD"));
		Title.setText(String.format("%d of %d", (CurrentPos+1),Word.size()));
		selectedWord.setText(bd.getString("WORD"));
		Des.setText(bd.getString("DES"));
		super.onStart();
	}

}
