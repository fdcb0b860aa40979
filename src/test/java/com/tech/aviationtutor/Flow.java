/*
 * Static helpers that chain screens the way a user does. open clicks a view on a running activity,
 * checks which activity the click asked for, and builds that activity from the same intent. Each
 * step therefore tests the real intent, not one built by hand.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Walks the app as a user does: from the launcher, screen by screen, by clicks. */
final class Flow {
	private Flow() {
	}

	static AviationTutorMain menu() {
		return start(AviationTutorMain.class, new Intent(Intent.ACTION_MAIN));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup carries the activity through create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the view and returns the intent of the activity that the click started. */
	static Intent click(Activity activity, int viewId) {
		// performClick returns true only when a click listener is attached, so a view with none
		// fails here; a click that starts nothing returns null below.
		assertTrue(activity.findViewById(viewId).performClick());
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the view and starts the screen that the click asked for. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		Intent intent = click(from, viewId);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}
}
