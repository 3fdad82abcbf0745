/*
 * Gives each grid cell spacing offsets based on its column, which is the adapter position modulo
 * spanCount. The first column gets the full gap only on its right, the last column only on its
 * left, and middle columns get half on each side. Every cell gets the same top and bottom gap.
 */
package net.valvitec.mesh.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;

    public boolean halfVerticalSpacing = false;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(itemView);
        // spanCount must be nonzero. For example, position 7 with spanCount 3 gives column 1, a
        // middle column. With spanCount 1, every cell is column 0, so every cell gets a right gap
        // and no left gap.
        int column = position % spanCount;

        // With halfVerticalSpacing set, the vertical gap is a third of spacing, and integer
        // division truncates it: 12 gives 4 and 10 gives 3.
        outRect.top = halfVerticalSpacing ? spacing / 3 : spacing;
        outRect.bottom = halfVerticalSpacing ? spacing / 3 : spacing;

        if (column == 0) {
            outRect.left = 0;
            outRect.right = spacing;
        } else {
            if (column == spanCount - 1) {
                outRect.left = spacing;
                outRect.right = 0;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
    }
}
