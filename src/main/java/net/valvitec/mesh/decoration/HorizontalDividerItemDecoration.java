/*
 * Places horizontal dividers below items on top of DecorationBuilder. setItemOffsets reserves the
 * divider height under each item, and getDividerBound lays the divider across the parent's padded
 * width at the child's bottom edge. Both get the height from getSize, which checks the paint
 * provider, then the size provider, then the drawable provider. The constructor copies the
 * Builder's config.
 */
package net.valvitec.mesh.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.divider.DecorationBuilder;

/**
 * Horizontal Divider Item Decoration.
 * Basically same as VerticalDividerItemDecoration, you can look in there.
 */
public class HorizontalDividerItemDecoration extends DecorationBuilder {
	public HorizontalDividerItemDecoration.DividerConfig config;

	public HorizontalDividerItemDecoration(HorizontalDividerItemDecoration.Builder builder) {
		super(builder);
		// The Builder starts with an empty anonymous DividerConfig, so this is non-null unless
		// that field was reassigned.
		config = builder.config;
	}

	@Override
	public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
		int drawableHeight = getSize(position, parent);
		// Only the bottom offset is set, so the gap goes under the item. For example, a bottom gap
		// of 2 results when only a size provider is set.
		outRect.set(0, 0, 0, drawableHeight);
	}

	@Override
	public Rect getDividerBound(int position, RecyclerView parent, View child) {
		Rect bounds = new Rect(0, 0, 0, 0);
		// The child's translations are added so the divider moves with the child when it is
		// translated.
		int translationX = (int) ViewCompat.getTranslationX(child);
		int translationY = (int) child.getTranslationY();
		// The cast relies on the child's layout params being RecyclerView.LayoutParams.
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

		bounds.left = parent.getPaddingLeft() + 0 + translationX;
		bounds.right = parent.getWidth() - parent.getPaddingRight() - 0 + translationX;

		int size = getSize(position, parent);
		// A drawable fills a band of height size, starting at the child's bottom plus its top
		// margin. Any other type collapses top and bottom to the band's middle. Example: bottom
		// 200, margin 0, size 4 gives 200 to 204 for a drawable and 202 for both edges otherwise.
		if (dividerType == DividerType.DRAWABLE) {
			bounds.top = child.getBottom() + params.topMargin + translationY;
			bounds.bottom = bounds.top + size;
		} else {
			int middle = child.getBottom() + params.topMargin + size / 2;
			bounds.top = bounds.bottom = middle + translationY;
		}

		return bounds;
	}

	/**
	 * A paint provider's stroke width, truncated to int, wins over the others. A size provider
	 * alone gives a fixed 2, and a drawable provider gives the drawable's intrinsic height. With
	 * none of them set, this throws a RuntimeException, which also breaks offsets and bounds.
	 */
	public final int getSize(int position, RecyclerView parent) {
		int size = 0;
		//如果为分割线paint提供者,则返回所提供paint的宽度代替,否则返回drawable的宽度
		if (paintProvider != null) {
			size = (int) paintProvider.getPaint(position, parent).getStrokeWidth();
		} else if (sizeProvider != null) {
			size = 2;
		} else if (drawableProvider != null) {
			size = drawableProvider.getDrawable(position, parent).getIntrinsicHeight();
		} else {
			throw new RuntimeException("failed to get size");
		}
		return size;
	}

	public static class Builder extends DecorationBuilder.DecorationBuilderBase<Builder> {
		/**
		 * This empty anonymous implementation is the default, so build-time code always has a
		 * config object to pass on.
		 */
		public HorizontalDividerItemDecoration.DividerConfig config = new HorizontalDividerItemDecoration.DividerConfig() {
		};

		public Builder(Context context) {
			super(context);
		}
	}

	/**
	 * Marker interface with no members; both the Builder and the decoration hold one.
	 */
	public interface DividerConfig {

	}
}
