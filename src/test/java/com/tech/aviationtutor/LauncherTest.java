/*
 * Resolves the launcher activity from the package manager with a main and launcher intent, so the
 * test follows whatever activity the manifest names. It then checks the loaded word list and, in
 * order, the screen each menu button starts.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher the manifest names opens the menu and loads the word list. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherLoadsWordsAndEachButtonOpensItsScreen() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.tech.aviationtutor");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		Activity menu = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

		MyApp app = (MyApp) menu.getApplication();
		// The raw dictionary yields 43 words, and Knot maps to its description.
		assertEquals(43, app.getArrayList().size());
		assertEquals("A speed of one nautical mile per hour.", app.getHashMap().get("Knot"));

		int[] buttons = { R.id.imageGamebtn, R.id.imageDictionarybtn, R.id.imageQuizbtn };
		Class<?>[] screens = { GameMain.class, DictionaryMain.class, QuizMain.class };
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(menu.findViewById(buttons[i]).performClick());
			// Each click must have started exactly the screen paired with its button.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		System.out.println("Menu is up in " + menu.getClass().getSimpleName() + ": game, dictionary, quiz");
	}
}
