package com.example.imr.yldownloader.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewHolder2 extends RecyclerView.ViewHolder {
    final StatusAdapter2 adapter;
    /**
     * The child views are looked up by the adapter and kept in its fields, not in the holder.
     */
    public StatusViewHolder2(StatusAdapter2 adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.adapter = adapter;
        adapter.initView(view);
    }
}
