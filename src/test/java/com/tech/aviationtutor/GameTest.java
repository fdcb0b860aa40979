/*
 * Plays the game screen from the launcher through its fragments: the front card holds the current
 * word and the keys, and the back card appears after a loss. Keys are found by content
 * description. Tile and plane states are read from the resource each background was created from.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The word game from the launcher's game button, its win, loss and game-over screens. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private static ActivityController<GameMain> game() {
		Intent start = Flow.click(Flow.menu(), R.id.imageGamebtn);
		return Robolectric.buildActivity(GameMain.class, start).setup();
	}

	private static GameMain.CardFrontFragment front(GameMain game) {
		return (GameMain.CardFrontFragment) game.getFragmentManager().findFragmentById(R.id.container);
	}

	private static void press(GameMain game, char letter) {
		ArrayList<View> keys = new ArrayList<View>();
		// The search matches without regard to case and also on text that only contains the
		// letter, so the exact comparison keeps just that letter's key.
		game.getWindow().getDecorView().findViewsWithText(keys, String.valueOf(letter),
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		for (View key : keys)
			if (key.getContentDescription().toString().equals(String.valueOf(letter)))
				key.performClick();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void guessingEveryLetterOpensCongratulations() {
		GameMain game = game().get();
		GameMain.CardFrontFragment front = front(game);
		String word = front.sCurrentWord.toUpperCase();
		String description = null;
		for (Map.Entry<String, String> entry : ((MyApp) game.getApplication()).getHashMap().entrySet())
			if (entry.getKey().replaceAll("[ /()-]", "").equals(front.sCurrentWord))
				description = entry.getValue();
		assertEquals(description, ((TextView) game.findViewById(R.id.TextQuestion)).getText().toString());
		ViewGroup tiles = (ViewGroup) game.findViewById(R.id.suspense_letter_layout);
		assertEquals(word.length(), tiles.getChildCount());
		assertTrue(word.matches("[A-Z]+"));

		press(game, word.charAt(0));
		// A key's index is the letter's offset from A, so pressing the first letter gives tile 0
		// that key's image.
		assertEquals(front.KeyPadKeysRes.get(word.charAt(0) - 'A').intValue(), background(tiles.getChildAt(0)));
		// A repeated letter is already revealed by its first press, and the loop stops pressing
		// once the win has finished the game.
		for (char letter : word.toCharArray())
			if (!game.isFinishing())
				press(game, letter);
		assertTrue(game.isFinishing());
		Congrajulations won = (Congrajulations) Flow.start(Congrajulations.class,
				shadowOf(game).getNextStartedActivity());

		assertEquals(GameMain.class.getName(),
				Flow.click(won, R.id.imageGameTryAgain).getComponent().getClassName());
		Congrajulations again = Flow.start(Congrajulations.class, new Intent());
		again.findViewById(R.id.imageGameQuit).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void sixMissesShowTheWordThenGameOverAndTryAgainDealsANewWord() {
		ActivityController<GameMain> controller = game();
		GameMain game = controller.get();
		String word = front(game).sCurrentWord;
		int misses = 0;
		// Letters absent from the word are pressed in alphabetical order until six misses. After
		// misses one to five, the plane shows the drawable that many ids past aviation1.
		for (char letter = 'A'; misses < 6; letter++) {
			if (word.toUpperCase().indexOf(letter) >= 0)
				continue;
			press(game, letter);
			misses++;
			if (misses < 6)
				assertEquals(R.drawable.aviation1 + misses, background(game.findViewById(R.id.imagePlain)));
		}
		Intent shown = shadowOf(game).getNextStartedActivity();
		assertEquals(word, shown.getStringExtra("CORRECT_WORD"));
		ActivityController<GameResult> result = Robolectric.buildActivity(GameResult.class, shown).setup();
		assertEquals(word, ((TextView) result.get().findViewById(R.id.CorrectWord)).getText().toString());
		// The result screen closes itself within two seconds of showing the word.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(result.get().isFinishing());

		// Pausing and resuming the game after the result brings up the back card within a second.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(game.getFragmentManager().findFragmentById(R.id.container) instanceof GameMain.CardBackFragment);

		game.findViewById(R.id.imageGameTryAgain).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		GameMain.CardFrontFragment again = front(game);
		// Try again deals a word with no chances used and one tile per letter.
		assertEquals(0, again.iCurrentChance);
		assertEquals(again.sCurrentWord.length(),
				((ViewGroup) game.findViewById(R.id.suspense_letter_layout)).getChildCount());

		// A pause and resume while the front card shows keeps that card.
		controller.pause().resume();
		assertTrue(game.getFragmentManager().findFragmentById(R.id.container) instanceof GameMain.CardFrontFragment);
		game.findViewById(R.id.imageHeaderButton).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameOverScreenTriesAgainOrQuits() {
		Gameover over = Flow.start(Gameover.class, new Intent());
		assertEquals(GameMain.class.getName(),
				Flow.click(over, R.id.imageGameTryAgain).getComponent().getClassName());
		assertTrue(over.isFinishing());
		Activity quit = Flow.start(Gameover.class, new Intent());
		quit.findViewById(R.id.imageGameQuit).performClick();
		assertTrue(quit.isFinishing());
	}
}
