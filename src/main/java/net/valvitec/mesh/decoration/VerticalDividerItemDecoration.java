/*
 * Places vertical dividers to the right of items. setItemOffsets reserves a right gap of the
 * divider width, except for the last column under a GridLayoutManager. getDividerBound lays the
 * divider across the parent's padded height at the child's right edge. getSize picks the width
 * from the paint, size or drawable provider in that order and throws when none is set. The Builder
 * creates the empty config that the constructor copies.
 */
package net.valvitec.mesh.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.divider.DecorationBuilder;

/**
 * Vertical Divider Item Decoration.
 */
public class VerticalDividerItemDecoration extends DecorationBuilder {
	public DividerConfig config;

	public VerticalDividerItemDecoration(Builder builder) {
		super(builder);
		config = builder.config;
	}

	@Override
	public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
		//如果是GridLayoutManager，最后一列不绘制分割线
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			// The column test uses the plain position and ignores span sizes. For example, with
			// span 3, position 4 gets a right gap, while position 5 is in the last column and
			// outRect is left unchanged here. With span 1, no item gets a gap.
			int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
			if ((position % spanCount) != spanCount - 1) {
				int drawableWidth = getSize(position, parent);
				outRect.set(0, 0, drawableWidth, 0);
			}
		} else {
			// Other layout managers give every item a right gap, including the last one.
			int drawableWidth = getSize(position, parent);
			outRect.set(0, 0, drawableWidth, 0);
		}
	}

	@Override
	public Rect getDividerBound(int position, RecyclerView parent, View child) {
		Rect bounds = new Rect(0, 0, 0, 0);
		int translationX = (int) ViewCompat.getTranslationX(child);
		int translationY = (int) child.getTranslationY();
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
		// The divider spans the parent's height inside its top and bottom padding, shifted by the
		// child's vertical translation.
		bounds.top = parent.getPaddingTop() + 0 + translationY;
		bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - 0 + translationY;
		int size = getSize(position, parent);
		// A drawable fills a band of width size, starting at the child's right plus its left
		// margin. Otherwise left and right meet at the band's middle. Example: right 300, margin
		// 8, size 4 gives 308 to 312, or 310 for both edges.
		if (dividerType == DividerType.DRAWABLE) {
			bounds.left = child.getRight() + params.leftMargin + translationX;
			bounds.right = bounds.left + size;
		} else {
			int middle = child.getRight() + params.leftMargin + size / 2;
			bounds.left = bounds.right = middle + translationX;
		}
		return bounds;
	}

	/**
	 * 获取分割线的大小
	 *
	 * @param position 当前位置
	 * @param parent   RecyclerView
	 * @return size
	 */
	public final int getSize(int position, RecyclerView parent) {
		// Every branch either assigns size or throws. The drawable branch uses the intrinsic
		// width, where the horizontal decoration uses the height.
		int size;
		//如果为分割线paint提供者,则返回所提供paint的宽度代替,否则返回drawable的宽度
		if (paintProvider != null) {
			size = (int) paintProvider.getPaint(position, parent).getStrokeWidth();
		} else if (sizeProvider != null) {
			size = 2;
		} else if (drawableProvider != null) {
			size = drawableProvider.getDrawable(position, parent).getIntrinsicWidth();
		} else {
			throw new RuntimeException("failed to get size");
		}
		return size;
	}

	/**
	 * 分割线配置
	 */
	public interface DividerConfig {

	}

	public static class Builder extends DecorationBuilderBase<VerticalDividerItemDecoration.Builder> {
		public DividerConfig config;

		public Builder(Context context) {
			super(context);
			// The default config is created here in the constructor rather than at the field, with
			// the same effect: a non-null empty config.
			config = new DividerConfig() {
			};
		}
	}
}
