/*
 * Runs one round of a letter-guessing game inside an activity that shows one of two cards in the
 * same container. The front card picks a short word from the list held by MyApp, shows its
 * description, lays out one blank per letter and wires an A–Z keypad; each press either reveals
 * matching blanks or advances the plane image. Winning finishes the activity and opens
 * Congrajulations. The sixth miss opens GameResult and sets mShowingLostScreen, which onResume
 * consumes to flip to the back card. The back card offers try again, which flips back to a fresh
 * front card, or quit.
 */
package com.tech.aviationtutor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Tracks which card is showing in mShowingBack; the only other record is the fragment back stack,
 * since the back card is added with addToBackStack and the front card is not.
 */
public class GameMain extends Activity implements FragmentManager.OnBackStackChangedListener {
    private boolean mShowingBack 		= false;
    /**
     * Set by the front card just before it starts GameResult for a lost round, then read and
     * cleared in onResume so the flip happens once, when this activity is visible again. It is
     * package-private so the nested fragment can write it through a cast.
     */
    boolean			mShowingLostScreen	= false;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        // Runs after super, which pops a back stack entry if there is one and otherwise finishes
        // the activity; the slide pair then replaces the default transition.
        overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Log.d(this.getClass().getName(), "back button pressed");
	        // While the back card shows, the back key is reported unhandled without calling super,
	        // so super's back-key handling is skipped for that press; onBackPressed would pop the
	        // stack without updating mShowingBack.
	        if( mShowingBack ) return false;
	    }  
	    return super.onKeyDown(keyCode, event);
	}
    
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parentlayout);
		
        // A fresh start adds the front card; after recreation the fragment manager restores the
        // card itself, so adding here as well would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new CardFrontFragment())
                    .commit();
        }
        else
        {
	        // mShowingBack is not saved in the bundle, so it is rebuilt from the back stack: any
	        // entry means the back card is up.
	        mShowingBack = (getFragmentManager().getBackStackEntryCount() > 0);
        }
        
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Toggles the cards. From the back card it pops the stack, which brings back the front
     * fragment and reruns its onCreateView, so a new word is chosen and the round state is reset.
     * From the front card it replaces the container with a new back card and records the
     * transaction so the pop can undo it; the four animators are enter and exit for the forward
     * flip, then enter and exit for the pop.
     */
    final void flipCard() {
        if (mShowingBack) {
            getFragmentManager().popBackStack();
            mShowingBack = false;
            return;
        }
        else {
	        mShowingBack = true;
	
	        getFragmentManager()
	                .beginTransaction()
	                .setCustomAnimations(
	                        R.animator.card_flip_right_in, R.animator.card_flip_right_out,
	                        R.animator.card_flip_left_in, R.animator.card_flip_left_out)
	                        .replace(R.id.container, new CardBackFragment())
	                        .addToBackStack(null)
	                        .commit();
        }
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    
    /**
     * Game-over card. The header back button and quit finish the activity; try again calls
     * flipCard, which with mShowingBack true pops back to the front card. The host must be
     * GameMain for the cast to hold.
     */
    public static class CardBackFragment extends Fragment {
    	private ImageButton tryAgain=null;
    	private ImageButton quit = null;

        ImageButton		backButton 		= null;
    	
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        	View v = inflater.inflate(R.layout.activity_gameover, container, false);
        	tryAgain = v.findViewById(R.id.imageGameTryAgain);
            quit = v.findViewById(R.id.imageGameQuit);
            backButton = v.findViewById(R.id.imageHeaderButton);
            
            backButton.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				getActivity().finish();
    			}
    		});
            
        	tryAgain.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				((GameMain)getActivity()).flipCard();    				
    			}
    		});
            
            quit.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				getActivity().finish();
    			}
    		});
            
            return v;
        }
    }

    
    /**
     * Also runs on first start, when the flag is false. After GameResult closes itself, this turns
     * the lost round into the game-over card.
     */
    @Override
    public void onResume()
    {
    	super.onResume();
    	if( mShowingLostScreen )
    	{
    		mShowingLostScreen = false;
    		flipCard();
    	}
    }
    
    /**
     * Holds the state of one round. sCurrentWord is the picked word with separators stripped;
     * sProcessedWord is its upper-case copy in which each found letter becomes '#';
     * sHashSymbolWord is all '#' at the same length, so the two match once every letter is found.
     * sLetterCollected lists every letter pressed, hit or miss.
     */
    public static class CardFrontFragment extends Fragment {
    	private static int			SPLASH_TIME_OUT			= 2000;
    	/**
    	 * Misses so far in this round; it picks the plane image and ends the round once it reaches
    	 * NO_OF_FLIGHT_IMAGE_CHANCES.
    	 */
    	int 						iCurrentChance 			= 0;
    	View 						v 						= null;
    	Random						RdNo 					= null;
    	ArrayList<String>			Word					= null;			
    	HashMap<String,String>		wordDescription			= null;
    			
    	String 						sCurrentWord 			= "";
    	String 						sProcessedWord 			= "";
    	String 						sLetterCollected 		= "";
    	String 						sHashSymbolWord 		= "";
    	
    	/**
    	 * One blank per character of sCurrentWord, in the same order, so an index found in
    	 * sProcessedWord addresses its blank.
    	 */
    	ArrayList<ImageButton>		BlankButtons 			= null;
    	ArrayList<ImageButton>		KeyPadKeys 				= null;
    	ArrayList<Integer>			KeyPadKeysRes 			= null;
    	ArrayList<Integer>			KeyPadKeysResHigLit 	= null;
    	/**
    	 * Plane images for misses: a miss with iCurrentChance c shows entry c+1, so five misses
    	 * walk entries 1 to 5; entry 0 is shown when the round ends either way.
    	 */
    	ArrayList<Integer>			FlightDrawableIds		= null;
    	
    	/**
    	 * Picked entries must be shorter than this: a 9-character entry is kept, a 10-character
    	 * one is redrawn. The test runs before separators are stripped.
    	 */
    	public static final int 	RANDOM_WORD_LENGTH = 10;
    	/**
    	 * Misses one to five each show a new image; the sixth miss loses the round.
    	 */
    	public static final int 	NO_OF_FLIGHT_IMAGE_CHANCES = 5;
    	
    	ImageView 					FlightImage = null;
    	TextView					WordDesView	= null;
        ImageButton					backButton 	= null;
    	
    	@Override
    	public void onStart() {
    		super.onStart();
    	}
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        	// Every field is reassigned here because this runs again for each new round on the
        	// same fragment instance.
        	v = inflater.inflate(R.layout.activity_game_main, container, false);
            Word = ((MyApp)getActivity().getApplication()).getArrayList();
           	wordDescription = ((MyApp)getActivity().getApplication()).getHashMap();
           	FlightImage = v.findViewById(R.id.imagePlain);
           	WordDesView = v.findViewById(R.id.TextQuestion);
           	WordDesView.setMovementMethod(new ScrollingMovementMethod());
           	backButton = v.findViewById(R.id.imageHeaderButton);
           	Typeface tf = Typeface.create("Helvetica", Typeface.BOLD_ITALIC);
           	WordDesView.setTypeface(tf);
           	// Leaves the game from the header with the same slide pair used for the back key.
           	backButton.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				getActivity().finish();
        			getActivity().overridePendingTransition(R.anim.backslide_out, R.anim.backslide_in);

    			}
    		});
                      
           	RdNo = new Random();
           	
           	boolean bGotShortWord = false;
           	// Word must be non-empty, or nextInt throws. It must also hold at least one entry
           	// shorter than RANDOM_WORD_LENGTH characters, or the loop never exits.
           	int iIndex = RdNo.nextInt(Word.size());
           	// Draws random indexes, repeats allowed, until an entry passes the length test.
           	do { 
           		String str = Word.get(iIndex);
           		str.replaceAll("[^\\p{L}\\p{Nd}]", "");
           		if(str.length() < RANDOM_WORD_LENGTH ) {
           			sCurrentWord = str;
           			bGotShortWord = true;
           			Log.i("Tovan", "Game Word-->"+sCurrentWord);
           		} else {
           			iIndex = RdNo.nextInt(Word.size());
           		}
           	} while( !bGotShortWord );
           	
           	// Looked up before the stripping below, so the key is the entry exactly as stored in
           	// the list; an entry missing from the map shows empty text.
           	WordDesView.setText(wordDescription.get(sCurrentWord));
           	sLetterCollected="";
           	
           	// Removes dashes, underscores, spaces, slashes and brackets before blanks are built,
           	// e.g. "Yaw (Z)" (seven characters, so it passed) becomes "YawZ" with four blanks.
           	sCurrentWord = sCurrentWord.replace("-", "");
           	sCurrentWord = sCurrentWord.replace("_", "");
           	sCurrentWord = sCurrentWord.replace(" ", "");
           	sCurrentWord = sCurrentWord.replace("/", "");           	
           	sCurrentWord = sCurrentWord.replace("\\", "");
           	sCurrentWord = sCurrentWord.replace("(", "");
           	sCurrentWord = sCurrentWord.replace(")", "");
           	sCurrentWord = sCurrentWord.replace("[", "");
           	sCurrentWord = sCurrentWord.replace("]", "");
           	
           	Log.i("Tovan", "Replaced Word-->"+sCurrentWord);
           	
           	// Case is left as picked; the keypad handler upper-cases sProcessedWord before
           	// searching it.
           	sProcessedWord = sCurrentWord;
           	           	
           	sHashSymbolWord = "";
           	// One '#' per character: "YawZ" gives "####".
           	for( int iCount=0; iCount<sProcessedWord.length(); ++iCount )
           	{
           		sHashSymbolWord = sHashSymbolWord+"#";
           	}
           	Log.i("Tovan", "Hash Word-->"+sHashSymbolWord);           	

           	BlankButtons = new ArrayList<ImageButton>();

           	FlightDrawableIds = new ArrayList<Integer>();
           	FlightDrawableIds.add(R.drawable.aviation1);
           	FlightDrawableIds.add(R.drawable.aviation2);
           	FlightDrawableIds.add(R.drawable.aviation3);
           	FlightDrawableIds.add(R.drawable.aviation4);
           	FlightDrawableIds.add(R.drawable.aviation5);
           	FlightDrawableIds.add(R.drawable.aviation6);
           	
           	LinearLayout mainLayout = v.findViewById(R.id.suspense_letter_layout);           	

           	// Each blank is inflated into suspense_letter_layout and added in order, so blank i
           	// matches character i.
           	for( int iCount=0; iCount<sCurrentWord.length(); ++iCount )
           	{
               	View view = getActivity().getLayoutInflater().inflate(R.layout.gamewordletter, mainLayout, false);
               	BlankButtons.add(view.findViewById(R.id.imageButtonBlank));
               	mainLayout.addView(view);
           	}
           	
           	iCurrentChance = 0;
           	
           	// Order matters: the keypad lists must exist before ClickListeners walks them.
           	FindViewsByIDS();
           	ClickListeners();
           	
       		return v;
        }
        /**
         * Fills the three parallel lists in A to Z order, so position n holds letter 'A'+n in all
         * of them; the handler relies on this when it computes letter minus 'A'. Each view is
         * looked up in the current root v.
         */
        private void FindViewsByIDS() {
        	KeyPadKeys = new ArrayList<ImageButton>();
        	
           	KeyPadKeysResHigLit = new ArrayList<Integer>();
           	KeyPadKeysRes = new ArrayList<Integer>();
           	
           	KeyPadKeys.add(v.findViewById(R.id.imageButtonA));
           	KeyPadKeysRes.add(R.drawable.a);
           	KeyPadKeysResHigLit.add(R.drawable.a4h);

        	KeyPadKeys.add(v.findViewById(R.id.imageButtonB));
           	KeyPadKeysRes.add(R.drawable.b);
           	KeyPadKeysResHigLit.add(R.drawable.b4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonC));
           	KeyPadKeysRes.add(R.drawable.c);
           	KeyPadKeysResHigLit.add(R.drawable.c4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonD));
           	KeyPadKeysRes.add(R.drawable.d);
           	KeyPadKeysResHigLit.add(R.drawable.d4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonE));
           	KeyPadKeysRes.add(R.drawable.e);
           	KeyPadKeysResHigLit.add(R.drawable.e4h);

        	KeyPadKeys.add(v.findViewById(R.id.imageButtonF));
           	KeyPadKeysRes.add(R.drawable.f);
           	KeyPadKeysResHigLit.add(R.drawable.f4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonG));
           	KeyPadKeysRes.add(R.drawable.g);
           	KeyPadKeysResHigLit.add(R.drawable.g4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonH));
           	KeyPadKeysRes.add(R.drawable.h);
           	KeyPadKeysResHigLit.add(R.drawable.h4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonI));
           	KeyPadKeysRes.add(R.drawable.i);
           	KeyPadKeysResHigLit.add(R.drawable.i4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonJ));
           	KeyPadKeysRes.add(R.drawable.j);
           	KeyPadKeysResHigLit.add(R.drawable.j4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonK));
           	KeyPadKeysRes.add(R.drawable.k);
           	KeyPadKeysResHigLit.add(R.drawable.k4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonL));
           	KeyPadKeysRes.add(R.drawable.l);
           	KeyPadKeysResHigLit.add(R.drawable.l4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonM));
           	KeyPadKeysRes.add(R.drawable.m);
           	KeyPadKeysResHigLit.add(R.drawable.m4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonN));
           	KeyPadKeysRes.add(R.drawable.n);
           	KeyPadKeysResHigLit.add(R.drawable.n4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonO));
           	KeyPadKeysRes.add(R.drawable.o);
           	KeyPadKeysResHigLit.add(R.drawable.o4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonP));
           	KeyPadKeysRes.add(R.drawable.p);
           	KeyPadKeysResHigLit.add(R.drawable.p4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonQ));
           	KeyPadKeysRes.add(R.drawable.q);
           	KeyPadKeysResHigLit.add(R.drawable.q4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonR));
           	KeyPadKeysRes.add(R.drawable.r);
           	KeyPadKeysResHigLit.add(R.drawable.r4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonS));
           	KeyPadKeysRes.add(R.drawable.s);
           	KeyPadKeysResHigLit.add(R.drawable.s4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonT));
           	KeyPadKeysRes.add(R.drawable.t);
           	KeyPadKeysResHigLit.add(R.drawable.t4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonU));
           	KeyPadKeysRes.add(R.drawable.u);
           	KeyPadKeysResHigLit.add(R.drawable.u4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonV));
           	KeyPadKeysRes.add(R.drawable.v);
           	KeyPadKeysResHigLit.add(R.drawable.v4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonW));
           	KeyPadKeysRes.add(R.drawable.w);
           	KeyPadKeysResHigLit.add(R.drawable.w4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonX));
           	KeyPadKeysRes.add(R.drawable.x);
           	KeyPadKeysResHigLit.add(R.drawable.x4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonY));
           	KeyPadKeysRes.add(R.drawable.y);
           	KeyPadKeysResHigLit.add(R.drawable.y4h);
           	
        	KeyPadKeys.add(v.findViewById(R.id.imageButtonZ));
           	KeyPadKeysRes.add(R.drawable.z);
           	KeyPadKeysResHigLit.add(R.drawable.z4h);
        }
        /**
         * Gives every key its normal image and the same handler body. The key's letter comes from
         * its content description, whose first character must be an upper-case A–Z for the index
         * arithmetic; 'C' gives index 2.
         */
        private void ClickListeners() {
        	for( int iCount=0; iCount<KeyPadKeys.size(); ++iCount )
           	{
        		KeyPadKeys.get(iCount).setBackgroundResource(KeyPadKeysRes.get(iCount));
        		KeyPadKeys.get(iCount).setOnClickListener(
        	            new View.OnClickListener() {        	            
							@Override
                            public void onClick(View v) {
                                String sLetter = v.getContentDescription().toString();
                                // A letter pressed before, found or missed, counts only once.
                                if( sLetterCollected.indexOf(sLetter.charAt(0)) != -1 ) return;
                                
                                // The highlighted image marks the key as used, e.g. 'C' picks
                                // index 2, the highlighted C.
                                int ResId = KeyPadKeysResHigLit.get(sLetter.charAt(0) - 'A');
                                v.setBackgroundResource(ResId);
                                
                                // Revealed letters are already '#'; a found letter pressed
                                // again has returned above and never reaches the miss branch.
                                sProcessedWord = sProcessedWord.toUpperCase();
        						// The first match decides between the reveal path and the miss
        						// path.
        						int idx = sProcessedWord.indexOf(sLetter.charAt(0));
        						
                                if( idx != -1 )
        						{
                                	ArrayList<Integer> Indexes = new ArrayList<Integer>();
        							// Collects every position before the replace below erases
        							// them: in "RADAR", A gives 1 then 3, and the next search from
        							// 4 returns -1.
        							while (idx != -1 )
        							{
        						        Indexes.add(idx);
        								idx = sProcessedWord.indexOf(sLetter, idx+1);	
        							}
        							// Mark the guessed letter as found so the word can be compared to the hash word
        							sProcessedWord = sProcessedWord.replace(sLetter.charAt(0), '#');
        							for( int iCount=0; iCount<Indexes.size(); ++iCount )
        							{
        								// Each matching blank shows the plain image of the letter.
        								BlankButtons.get(Indexes.get(iCount)).setBackgroundResource(KeyPadKeysRes.get(sLetter.charAt(0) - 'A'));
        							}
        							sLetterCollected += sLetter.charAt(0); 
        							// Equal only once no letters remain: "R#D#R" still differs
        							// from "#####" until R and D are found.
        							if(sProcessedWord.compareTo(sHashSymbolWord)==0)
        							{
        								// Win: shows image 0, finishes the game activity and opens
        								// Congrajulations in its place.
        								FlightImage.setBackgroundResource(FlightDrawableIds.get(0));
                                    	getActivity().finish();
                                    	startActivity(new Intent(getActivity().getApplicationContext(), Congrajulations.class));
                                    }
        		        		}
        						else
        						{
        						   // With c misses before this one, c from 0 to 4 shows image c+1;
        						   // at c equal to 5 the round is lost.
        						   if( iCurrentChance < NO_OF_FLIGHT_IMAGE_CHANCES )
        						   {
        							 FlightImage.setBackgroundResource(FlightDrawableIds.get(iCurrentChance+1));
        					       }
        						   else
        						   {
          							 // Loss: the flag makes GameMain flip to the game-over card
          							 // when it resumes after GameResult closes, and the stripped
          							 // word goes in the extra GameResult reads.
          							 FlightImage.setBackgroundResource(FlightDrawableIds.get(0));
          							 ((GameMain)getActivity()).mShowingLostScreen = true;
          							 Intent it = new Intent(getActivity().getApplicationContext(), GameResult.class);
          							 it.putExtra("CORRECT_WORD", sCurrentWord);
          							 startActivity(it);
        						   }
        						   // Counted after the image choice, so the test above sees the
        						   // count from before this miss.
        						   iCurrentChance++;
        						   sLetterCollected += sLetter.charAt(0);
        		        		}                                
                            }
                        }
                      );
           	}
        }
    }

	/**
	 * Registered in onCreate but empty; card state is tracked through mShowingBack instead.
	 */
	@Override
	public void onBackStackChanged() {
	}
}
