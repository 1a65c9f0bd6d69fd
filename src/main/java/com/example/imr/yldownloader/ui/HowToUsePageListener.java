/*
 * Page-change listener for the how-to pager that only relabels the Next button. Page index 4 gets
 * the get-started text, and every other index gets the next text. The scroll callbacks are left
 * empty.
 */
package com.example.imr.yldownloader.ui;

import androidx.viewpager.widget.ViewPager;

import app.res.StringRes;

public final class HowToUsePageListener implements ViewPager.OnPageChangeListener {
   final HowToUseActivity activity;

   public HowToUsePageListener(HowToUseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      if (position == 4) {
         this.activity.getBtnNext().setText(this.activity.getString(StringRes.get_started));
      } else {
         this.activity.getBtnNext().setText(this.activity.getString(StringRes.next));
      }

   }
}
