/*
 * Adds the same gap around every RecyclerView item, converting a dp value to pixels once when the
 * decoration is built.
 */
package com.sydevo.newxupertvamehr.config;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public SpacingDecoration(int spaceDp, Resources resources) {
        // The cast truncates: 3 dp at density 1.5 gives 4.5, stored as 4 px.
        this.spacePx = (int) (spaceDp * resources.getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {

        // Each side of each item gets the full gap, so two neighbouring items end up twice spacePx
        // apart.
        outRect.set(
                spacePx,  // left
                spacePx,  // top
                spacePx,  // right
                spacePx   // bottom
        );
    }
}
