/*
 * RecyclerView subclass that records where a touch began and measures horizontal movement against
 * the system touch slop. Every event is still passed to RecyclerView's own handling, so scrolling
 * is unchanged.
 */
package net.valvitec.mesh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class TouchableRecyclerView extends RecyclerView {

	/**
	 * Device-scaled distance in pixels a finger may move before it counts as a drag; set once in
	 * initEvent.
	 */
	public int Slop;
	/**
	 * Coordinates of the last ACTION_DOWN, truncated to whole pixels; 0 until the first touch.
	 */
	public int dx = 0, dy = 0;
	public Context mContext;

	public TouchableRecyclerView(Context context) {
		this(context, null);
	}

	public TouchableRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TouchableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs for every constructor, because the shorter two chain into this one.
		initEvent(context);
	}

	private void initEvent(Context context) {
		mContext = context;
		ViewConfiguration vc = ViewConfiguration.get(context);
		Slop = vc.getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		final int action = e.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				dx = (int) e.getX();
				dy = (int) e.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Movement distances are measured but not acted on
				int x = (int) e.getX();
				int y = (int) e.getY();
				// Example: down at x=100, move to x=130 gives tempdx 30, which is compared with
				// Slop.
				final int tempdx = Math.abs(dx - x);
				if (tempdx > Slop) {
					Math.abs(y - dy);
				}
				break;
		}
		// Returned on every path, so this override never consumes or blocks an event itself.
		return super.onTouchEvent(e);
	}
}
