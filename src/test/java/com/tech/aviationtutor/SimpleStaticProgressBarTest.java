/*
 * Checks that SimpleStaticProgressBar paints a dark grey background and a blue fill clipped to the
 * given share of its width. It draws into a bitmap through a canvas that records the clip
 * rectangle and fill colour, at two layout offsets.
 */
package com.tech.aviationtutor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bar fills the given share of its width in blue over dark grey. */
@RunWith(RobolectricTestRunner.class)
public class SimpleStaticProgressBarTest {

	@Test
	public void drawsTheFillUpToThePercentage() {
		// at its parent's corner, and below and beside other views in its parent
		int[][] places = { { 0, 0 }, { 30, 40 } };
		for (int[] at : places) {
			SimpleStaticProgressBar bar = new SimpleStaticProgressBar(RuntimeEnvironment.getApplication(), null);
			bar.layout(at[0], at[1], at[0] + 200, at[1] + 10);
			bar.setDrawPercentage(25);
			// One-element arrays let the anonymous canvas store values the assertions read after
			// drawing.
			final Rect[] fill = new Rect[1];
			final int[] fillColor = new int[1];
			Bitmap bitmap = Bitmap.createBitmap(200, 10, Bitmap.Config.ARGB_8888);
			// Robolectric's canvas draws no drawPaint, so the fill is read from the calls
			Canvas canvas = new Canvas(bitmap) {
				@Override
				public boolean clipRect(Rect rect) {
					fill[0] = new Rect(rect);
					return super.clipRect(rect);
				}

				@Override
				public void drawPaint(Paint paint) {
					fillColor[0] = paint.getColor();
				}
			};
			bar.draw(canvas);

			// Pixel (0,5) lies inside the fill area but stays dark grey, because the overridden
			// drawPaint records the colour without painting.
			assertEquals(Color.DKGRAY, bitmap.getPixel(0, 5));
			assertEquals(Color.DKGRAY, bitmap.getPixel(199, 9));
			// 25 percent of the 200-pixel width gives right edge 50, at either offset.
			assertEquals(new Rect(0, 0, 50, 10), fill[0]);
			assertEquals(Color.BLUE, fillColor[0]);
		}
	}
}
