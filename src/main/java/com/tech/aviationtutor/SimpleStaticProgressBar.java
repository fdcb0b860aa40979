package com.tech.aviationtutor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a dark grey bar with a blue fill covering iDrawPercentage percent of its width.
 */
public class SimpleStaticProgressBar extends View {

	private int iDrawPercentage = 0;
	public SimpleStaticProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The value is not clamped. invalidate() schedules a redraw with it.
	 */
	public void setDrawPercentage(int iPercent)
	{
		iDrawPercentage = iPercent;
		invalidate();
	}
	

	@Override
	protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        Paint pt = new Paint();
        pt.setColor(Color.DKGRAY);
        Rect outRect = new Rect();
        // The canvas is the view's own, so the bar spans it from 0,0 wherever the view sits.
        outRect.top = 0;
        outRect.bottom = this.getHeight();
        outRect.left = 0;
        outRect.right = this.getWidth();
        //draw the background rectangle
        canvas.drawRect(outRect, pt);
        Rect drawRect = new Rect(0, 0, 0, 0);
        drawRect.left = outRect.left;
        drawRect.top = outRect.top;
        // Multiplies before dividing so integer math keeps precision: a width of 400 at 25
        // gives 400*25/100 = 100 past the left edge.
        drawRect.right = outRect.left + outRect.width() * iDrawPercentage / 100;
        drawRect.bottom = outRect.bottom;
        //draw the progress bar
        pt.setColor(Color.BLUE);
        // The clip limits drawPaint to the progress rectangle.
        canvas.clipRect(drawRect);
        canvas.drawPaint(pt);
 	}
}
