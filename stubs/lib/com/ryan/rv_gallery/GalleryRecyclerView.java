package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the rv_gallery library's GalleryRecyclerView (no registry here serves it): a
 * RecyclerView that pages through its items, one page per fling.
 */
public class GalleryRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ItemDecoration pageSpacing;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts pageMargin between pages, leaves leftPageVisibleWidth of each neighbour in sight, and
     * snaps to one page.
     */
    public void initPageParams(int pageMargin, int leftPageVisibleWidth) {
        release();
        int side = leftPageVisibleWidth + pageMargin / 2;
        pageSpacing = new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                outRect.set(side, 0, side, 0);
            }
        };
        addItemDecoration(pageSpacing);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Lets go of the snapping and the spacing.
     */
    public void release() {
        snapHelper.attachToRecyclerView(null);
        if (pageSpacing != null) {
            removeItemDecoration(pageSpacing);
            pageSpacing = null;
        }
    }
}
