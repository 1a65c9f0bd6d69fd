/*
 * Animates ViewPager pages whose position lies in the range -1 to 1. Pages shrink toward 85% and
 * fade toward 50% opacity as they move off centre, and a sideways shift pulls them back toward the
 * middle. Pages outside that range keep whatever transform they last had.
 */
package com.example.imr.yldownloader.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {

   private static final float MIN_ALPHA = 0.5f;
   private static final float MIN_SCALE = 0.85f;

   @Override
   public void transformPage(View view, float position) {
      if (!(position >= -1.0f && position <= 1.0f)) {
         return;
      }
      int height = view.getHeight();
      float scaleFactor = Math.max(MIN_SCALE, 1.0f - Math.abs(position));
      float vertMargin = (height * (1.0f - scaleFactor)) / 2;
      float horzMargin = (view.getWidth() * (1.0f - scaleFactor)) / 2;
      view.setPivotY(height * 0.5f);
      if (position < 0.0f) {
         // A page left of centre moves right by the horizontal margin less half the vertical
         // margin, and a page right of centre moves left by the same amount.
         view.setTranslationX(horzMargin - (vertMargin / 2));
      } else {
         view.setTranslationX((-horzMargin) + (vertMargin / 2));
      }
      view.setScaleX(scaleFactor);
      view.setScaleY(scaleFactor);
      // Alpha maps scale 0.85 to 1 linearly onto 0.5 to 1; for example, position 0.1 gives scale
      // 0.9 and alpha about 0.67, and any |position| of 0.15 or more sits at the 0.5 floor.
      view.setAlpha(((scaleFactor - MIN_SCALE) / (1.0f - MIN_SCALE)) * (1.0f - MIN_ALPHA) + MIN_ALPHA);
   }
}
