/*
 * Adapts a Kotlin no-argument function to Android's animation listener so it runs when the
 * animation ends. Start and repeat events are ignored, and a null function is skipped.
 */
package com.example.imr.yldownloader.ui;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {
    final Function0 onEnd;

    public AnimationEndListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
