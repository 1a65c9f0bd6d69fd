/*
 * Shows a list of languages and marks one as selected. The selection is kept in the static
 * position of LanguagesActivity.Companion rather than in the adapter. A row tap stores its
 * position there and calls notifyDataSetChanged. Every bound LanguageViewHolder then reruns bind
 * and redraws its bold text and tick against the new value.
 */
package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;

import com.example.imr.yldownloader.ui.LanguagesActivity;

import java.util.ArrayList;

import language.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    private SharedPreferences languagePreferences;
    private Context context;
    private ArrayList<LanguageModel> arrayList;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.context = context;
        this.arrayList = arrayList;
        this.languagePreferences=context.getSharedPreferences(
                "VisaInFo",
                Context.MODE_PRIVATE);
    }
    public static final void onItemClick(int position, LanguageAdapter languageAdapter, View view) {
        selectLanguage(position, languageAdapter, view);

    }
    /**
     * The adapter keeps no selection of its own, so the previously selected row loses its tick
     * only because the full refresh rebinds it as well.
     */
    private static final void selectLanguage(int position, LanguageAdapter languageAdapter, View view) {
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        LanguagesActivity.Companion.setPosition(position);
        // A full refresh rather than two item updates, since the old selected index is not held
        // here.
        languageAdapter.notifyDataSetChanged();
    }
    public final ArrayList<LanguageModel> getArrayList() {
        return this.arrayList;
    }
    public final Context getContext() {
        return this.context;
    }
    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }
    @Override
    public void onBindViewHolder(LanguageViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
        // The captured position is what selectLanguage stores, so it is the row index as of this
        // bind.
        holder.getRlLanguageMain().setOnClickListener(view -> onItemClick(position, this, view));
    }
    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with the parent's context and attachToRoot false, because RecyclerView attaches
        // rows itself.
        View viewInflate=LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_for_language_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf\u2026ge_layout, parent, false)");
        return new LanguageViewHolder(this, viewInflate);
    }
    public final void setArrayList(ArrayList<LanguageModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.arrayList=arrayList;
    }
    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context=context;
    }

}
