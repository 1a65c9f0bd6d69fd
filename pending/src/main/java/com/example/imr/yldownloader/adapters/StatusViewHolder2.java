package com.example.imr.yldownloader.adapters;

import android.view.View;

import androidx.recyclerview.widget.h1_2;

import oa.i_2;

public final class StatusViewHolder2 extends h1_2 {
    final StatusAdapter2 adapter;
    /**
     * The child views are looked up by the adapter and kept in its fields, not in the holder.
     */
    public StatusViewHolder2(StatusAdapter2 adapter, View view) {
        super(view);
        i_2.o("itemView", view);
        this.adapter = adapter;
        adapter.initView(view);
    }
}
