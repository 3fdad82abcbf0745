/*
 * Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (jcenter only, not served
 * here), the base of the app's Horizontal/VerticalDividerItemDecoration, in the package they
 * import it from. It asks the subclass for each item's offsets and divider bounds and draws the
 * divider there: a line in the builder's paint, or a drawable.
 */
package app.core.base.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DecorationBuilder extends RecyclerView.ItemDecoration {

    public enum DividerType {
        DRAWABLE, PAINT
    }

    public DividerType dividerType;
    public PaintProvider paintProvider;
    public DrawableProvider drawableProvider;
    public SizeProvider sizeProvider;

    protected DecorationBuilder(DecorationBuilderBase<?> builder) {
        paintProvider = builder.paintProvider;
        // With no paint given, the type is DRAWABLE, but no drawable provider is ever set here, so
        // nothing is drawn. FlexibleDividerDecoration instead falls back to the theme's
        // listDivider drawable.
        dividerType = paintProvider != null ? DividerType.PAINT : DividerType.DRAWABLE;
    }

    public abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    public abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            setItemOffsets(outRect, position, parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every child with an adapter position gets a divider, including the last. The library
        // skips the last one unless showLastDivider was set.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            if (dividerType == DividerType.PAINT) {
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paintProvider.getPaint(position, parent));
            } else if (drawableProvider != null) {
                Drawable drawable = drawableProvider.getDrawable(position, parent);
                drawable.setBounds(bounds);
                drawable.draw(c);
            }
        }
    }

    public interface PaintProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public static class DecorationBuilderBase<B extends DecorationBuilderBase<B>> {
        private PaintProvider paintProvider;

        public DecorationBuilderBase(Context context) {
        }

        /** Every divider is a line drawn with paint, as thick as its stroke width. */
        @SuppressWarnings("unchecked")
        public B paint(Paint paint) {
            paintProvider = (position, parent) -> paint;
            return (B) this;
        }
    }
}
