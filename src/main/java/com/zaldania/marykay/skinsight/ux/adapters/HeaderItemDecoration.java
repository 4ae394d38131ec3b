package com.zaldania.marykay.skinsight.ux.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a header, inflated once from the given layout, pinned at the top of the list. The first
 * row is pushed down by the header's height so nothing starts hidden under it.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final View header;

    public HeaderItemDecoration(Context context, RecyclerView recyclerView, @LayoutRes int headerLayout) {
        header = LayoutInflater.from(context).inflate(headerLayout, recyclerView, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, measure(parent), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            return;
        }
        measure(parent);
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop());
        header.draw(canvas);
        canvas.restore();
    }

    // Lays the header out at the list's inner width; returns its height.
    private int measure(RecyclerView parent) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header.getMeasuredHeight();
    }
}
