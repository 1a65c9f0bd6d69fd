/*
 * Holds the views of one language row and fills them from the adapter's list in bind. The
 * constructor looks up the row, flag, tick and name views once. bind then sets the flag and the
 * name. It gives bold text and a visible tick only to the row whose index equals
 * LanguagesActivity.Companion.getPosition().
 */
package com.example.imr.yldownloader.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.imr.yldownloader.ui.LanguagesActivity;

import app.res.IdRes;

import language.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Source of the list that bind reads by position.
     */
    final LanguageAdapter languageAdapter;
    private RelativeLayout rlLanguageMain;
    private ImageView ivFlag, ivTick;
    private TextView tvLanguageName;
    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.languageAdapter = languageAdapter;
        // Each lookup below is followed by checkNotNullExpressionValue, which throws during
        // construction if the inflated layout lacks that id.
        Intrinsics.checkNotNullParameter(view, "itemView");
        RelativeLayout relativeLayout=view.findViewById(IdRes.rlLanguageMain);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "itemView.findViewById(R.id.rlLanguageMain)");
        this.rlLanguageMain=relativeLayout;
        ImageView ivFlag=view.findViewById(IdRes.ivFlag);
        Intrinsics.checkNotNullExpressionValue(ivFlag, "itemView.findViewById(R.id.ivFlag)");
        this.ivFlag=ivFlag;
        ImageView ivTick=view.findViewById(IdRes.ivTick);
        Intrinsics.checkNotNullExpressionValue(ivTick, "itemView.findViewById(R.id.ivTick)");
        this.ivTick=ivTick;
        TextView tvLanguageName=view.findViewById(IdRes.tvLanguageName);
        Intrinsics.checkNotNullExpressionValue(tvLanguageName, "itemView.findViewById(R.id.tvLanguageName)");
        this.tvLanguageName=tvLanguageName;
    }
    public final ImageView getIvTick() {
        return this.ivTick;
    }
    public final RelativeLayout getRlLanguageMain() {
        return this.rlLanguageMain;
    }
    public final void setIvTick(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivTick=imageView;
    }
    public final void setRlLanguageMain(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.rlLanguageMain=relativeLayout;
    }
    public final void bind(int position) {
        LanguageModel languageModel=languageAdapter.getArrayList().get(position);
        // getFlags is used as a drawable resource id and set as the flag's background.
        this.ivFlag.setBackgroundResource(languageModel.getFlags());
        LanguageModel languageItem=languageAdapter.getArrayList().get(position);
        String languageName;
        // A null language name is shown as an empty string rather than passing null to setText.
        if (languageItem == null || (languageName=languageItem.getLanguageName()) == null) {
            languageName="";
        }
        this.tvLanguageName.setText(languageName);
        // The selected language is shown in bold with a tick
        if (position == LanguagesActivity.Companion.getPosition()) {
            // Both branches set the typeface and the tick, so a reused row never keeps the
            // previous row's state.
            this.tvLanguageName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.ivTick.setVisibility(View.VISIBLE);
            return;
        }
        // Example: with a stored position of 2, row 2 takes the bold branch above, while rows 0, 1
        // and 3 arrive here and get normal text with no tick.
        this.tvLanguageName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // GONE rather than INVISIBLE, so the tick takes up no space in unselected rows.
        this.ivTick.setVisibility(View.GONE);
    }

}
