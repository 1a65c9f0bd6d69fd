package com.example.imr.yldownloader.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.x0;

import oa.i_2;

/**
 * Layout manager whose only change is that an IndexOutOfBoundsException from the base layout pass
 * is logged instead of thrown.
 */
public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(x0 recycler, d1_2 state) {
        i_2.o("recycler", recycler);
        i_2.o("state", state);
        // Nothing retries the layout after the exception, so the pass simply ends early instead of
        // crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
