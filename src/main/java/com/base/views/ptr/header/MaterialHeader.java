package com.base.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrUIHandler;

/**
 * Refresh header: an arc that grows with the pull and turns, changing colour, while refreshing.
 */
public class MaterialHeader extends View implements PtrUIHandler {

	/**
	 * Height of the arc area before padding, in dp; onMeasure converts it with the display
	 * density.
	 */
	private static final int DIAMETER_DP = 40;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private int[] colors = { Color.BLACK };
	private PtrFrameLayout frame;

	public MaterialHeader(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is 3dp; onDraw takes it off the radius so the stroke stays inside the view.
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	/**
	 * Pass at least one colour: onDraw reads colors[0] and divides by the array length.
	 */
	public void setColorSchemeColors(int... colors) {
		this.colors = colors;
		invalidate();
	}

	/**
	 * @param frame the layout whose pull and refresh state this header draws
	 */
	public void setPtrFrameLayout(PtrFrameLayout frame) {
		this.frame = frame;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int diameter = (int) (DIAMETER_DP * getResources().getDisplayMetrics().density);
		// Takes the width the parent offers; the height is the 40dp arc plus vertical padding,
		// e.g. 120px plus padding at density 3.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				diameter + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws nothing until setPtrFrameLayout has been called.
		if (frame == null) {
			return;
		}
		float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - paint.getStrokeWidth();
		float centerX = getWidth() / 2f;
		float centerY = getPaddingTop() + radius + paint.getStrokeWidth();
		arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		if (frame.isRefreshing()) {
			// One degree per 4 ms: the arc turns 250 degrees a second and moves to the next colour
			// after each full turn (1440 ms).
			long turn = SystemClock.uptimeMillis() / 4;
			paint.setColor(colors[(int) (turn / 360 % colors.length)]);
			canvas.drawArc(arcBounds, turn % 360, 270, false, paint);
			// Keeps redrawing every frame while refreshing; this stops once isRefreshing() is
			// false.
			postInvalidateOnAnimation();
		} else {
			paint.setColor(colors[0]);
			// Starts at the top and grows clockwise, capped at 270 degrees once the pull percent
			// reaches 1.
			canvas.drawArc(arcBounds, -90, 270 * Math.min(1f, frame.getPullPercent()), false, paint);
		}
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame) {
		invalidate();
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		invalidate();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		invalidate();
	}
}
