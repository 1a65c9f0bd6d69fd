package com.example.imr.yldownloader.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.h1_2;

import com.example.imr.yldownloader.ui.LanguagesActivity;

import app.res.IdRes;

import language.LanguageModel;

import oa.i_2;

/**
 * Binds one row of the language list. The selected row is whichever index equals
 * LanguagesActivity's shared position, not a flag on the model.
 */
public final class LanguageViewHolder extends h1_2 {
    final LanguageAdapter languageAdapter;
    private RelativeLayout rlLanguageMain;
    private ImageView ivFlag, ivTick;
    private TextView tvLanguageName;
    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.languageAdapter = languageAdapter;
        i_2.o("itemView", view);
        RelativeLayout relativeLayout=view.findViewById(IdRes.rlLanguageMain);
        i_2.n("itemView.findViewById(R.id.rlLanguageMain)", relativeLayout);
        this.rlLanguageMain=relativeLayout;
        ImageView ivFlag=view.findViewById(IdRes.ivFlag);
        i_2.n("itemView.findViewById(R.id.ivFlag)", ivFlag);
        this.ivFlag=ivFlag;
        ImageView ivTick=view.findViewById(IdRes.ivTick);
        i_2.n("itemView.findViewById(R.id.ivTick)", ivTick);
        this.ivTick=ivTick;
        TextView tvLanguageName=view.findViewById(IdRes.tvLanguageName);
        i_2.n("itemView.findViewById(R.id.tvLanguageName)", tvLanguageName);
        this.tvLanguageName=tvLanguageName;
    }
    public final ImageView getIvTick() {
        return this.ivTick;
    }
    public final RelativeLayout getRlLanguageMain() {
        return this.rlLanguageMain;
    }
    public final void setIvTick(ImageView imageView) {
        i_2.o("<set-?>", imageView);
        this.ivTick=imageView;
    }
    public final void setRlLanguageMain(RelativeLayout relativeLayout) {
        i_2.o("<set-?>", relativeLayout);
        this.rlLanguageMain=relativeLayout;
    }
    public final void bind(int i) {
        // The flag is read from the model with no null guard, so a null entry fails here before
        // the name fallback below is reached.
        LanguageModel languageModel=languageAdapter.getArrayList().get(i);
        this.ivFlag.setBackgroundResource(languageModel.getFlags());
        LanguageModel languageItem=languageAdapter.getArrayList().get(i);
        String languageName;
        // A null entry or a null name shows an empty label, not the text "null".
        if (languageItem == null || (languageName=languageItem.getLanguageName()) == null) {
            languageName="";
        }
        this.tvLanguageName.setText(languageName);
        // The selected language is shown in bold with a tick
        if (i == LanguagesActivity.Companion.getPosition()) {
            // Style 1 is Typeface.BOLD and style 0 is Typeface.NORMAL. Both branches set the
            // typeface and the tick, so a reused row never keeps the previous row's state.
            Typeface typefaceDefaultFromStyle=Typeface.defaultFromStyle(1);
            this.tvLanguageName.setTypeface(typefaceDefaultFromStyle);
            this.ivTick.setVisibility(View.VISIBLE);
            return;
        }
        Typeface typefaceDefaultFromStyle2=Typeface.defaultFromStyle(0);
        this.tvLanguageName.setTypeface(typefaceDefaultFromStyle2);
        this.ivTick.setVisibility(View.GONE);
    }

}
