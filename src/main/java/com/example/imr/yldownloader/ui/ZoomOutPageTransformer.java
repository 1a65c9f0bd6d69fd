package com.example.imr.yldownloader.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {

   private static final float MIN_ALPHA = 0.5f;
   private static final float MIN_SCALE = 0.85f;

   @Override
   public void transformPage(View view, float f) {
      if (!(f >= -1.0f && f <= 1.0f)) {
         return;
      }
      int height = view.getHeight();
      // Scale shrinks with distance from centre, floored at MIN_SCALE: offset 0.1 gives 0.9,
      // offset 0.5 gives 0.85.
      float fMax = Math.max(MIN_SCALE, 1.0f - Math.abs(f));
      float f2 = 2;
      float f3 = (height * (1.0f - fMax)) / f2;
      float width = (view.getWidth() * (1.0f - fMax)) / f2;
      view.setPivotY(height * 0.5f);
      if (f < 0.0f) {
         view.setTranslationX(width - (f3 / f2));
      } else {
         view.setTranslationX((-width) + (f3 / f2));
      }
      view.setScaleX(fMax);
      view.setScaleY(fMax);
      // Maps scale 0.85..1 onto alpha 0.5..1; scale 0.9 gives about 0.67.
      view.setAlpha(((fMax - MIN_SCALE) / (1.0f - MIN_SCALE)) * 0.5f + 0.5f);
   }
}
