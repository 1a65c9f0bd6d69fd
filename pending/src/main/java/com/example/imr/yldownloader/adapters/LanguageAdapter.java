package com.example.imr.yldownloader.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.h1_2;

import app.res.LayoutRes;

import com.example.imr.yldownloader.ui.LanguagesActivity;

import java.util.ArrayList;

import language.LanguageModel;

import listeners.PositionClickListener;

import oa.i_2;

/**
 * Backs the language picker. The selection lives in LanguagesActivity's static position, so it is
 * shared by every adapter instance.
 */
public final class LanguageAdapter extends f0_2 {
    private SharedPreferences languagePreferences;
    private Context context;
    private ArrayList<LanguageModel> arrayList;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> arrayList) {
        i_2.o("context", context);
        i_2.o("arrayList", arrayList);
        this.context = context;
        this.arrayList = arrayList;
        // Mode 0 is Context.MODE_PRIVATE.
        this.languagePreferences=context.getSharedPreferences(
                "VisaInFo",
                0);
    }
    public static final void onItemClick(int i, LanguageAdapter languageAdapter, View view) {
        selectLanguage(i, languageAdapter, view);

    }
    /**
     * Stores the new selection first, then rebinds every row, so the old row loses its tick and
     * the new one gains it in the same pass.
     */
    private static final void selectLanguage(int i, LanguageAdapter languageAdapter, View view) {
        i_2.o("this$0", languageAdapter);
        LanguagesActivity.Companion.setPosition(i);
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
    public void onBindViewHolder(h1_2 holder, int i) {
        onBindViewHolder((LanguageViewHolder) holder, i);
    }
    public void onBindViewHolder(LanguageViewHolder languagePlaylistHolder, @SuppressLint({"RecyclerView"}) int i) {
        i_2.o("holder", languagePlaylistHolder);
        languagePlaylistHolder.bind(i);
        // The listener is rebuilt on every bind, so the position it carries matches the row shown
        // now. notifyDataSetChanged rebinds all rows, which keeps those positions current.
        languagePlaylistHolder.getRlLanguageMain().setOnClickListener(new PositionClickListener(i, this));
    }
    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.o("parent", viewGroup);
        View viewInflate=LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_for_language_layout, viewGroup, false);
        i_2.n("from(parent.context).inf\u2026ge_layout, parent, false)", viewInflate);
        return new LanguageViewHolder(this, viewInflate);
    }
    public final void setArrayList(ArrayList<LanguageModel> arrayList) {
        i_2.o("<set-?>", arrayList);
        this.arrayList=arrayList;
    }
    public final void setContext(Context context) {
        i_2.o("<set-?>", context);
        this.context=context;
    }

}
