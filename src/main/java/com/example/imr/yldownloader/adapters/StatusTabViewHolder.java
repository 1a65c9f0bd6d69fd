/*
 * Wraps one status thumbnail row and, when created, has StatusTabAdapter.initView point the
 * adapter's shared image fields at this row's views.
 */
package com.example.imr.yldownloader.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StatusTabViewHolder extends RecyclerView.ViewHolder {
    final StatusTabAdapter adapter;
    public StatusTabViewHolder(StatusTabAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.adapter = adapter;
        adapter.initView(view);
    }
}
