/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException instead of letting it
 * crash the app; everything else behaves as in the base class.
 */
package com.example.imr.yldownloader.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this constructor when the manager is named in XML, and it passes the
     * layout attributes through.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // On that exception only a log line tagged "TAG" is written and the rest of this
            // layout pass is skipped; RecyclerView raises this exception when the adapter's
            // contents changed without matching notify calls.
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
