/*
 * Keeps StatusPreviewActivity in step with its ViewPager. Each newly selected page index is stored
 * and that item's data is loaded; scroll callbacks do nothing.
 */
package com.example.imr.yldownloader.ui;

import androidx.viewpager.widget.ViewPager;

public final class StatusPreviewPageChangeListener implements ViewPager.OnPageChangeListener {
   
   final StatusPreviewActivity activity;
   
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }
   
   @Override
   public void onPageSelected(int position) {
      // The position is stored before setDataOfItem runs with the same index.
      activity.setPosition(position);
      activity.setDataOfItem(position);
   }
   
   @Override
   public void onPageScrollStateChanged(int state) {
   }
   public StatusPreviewPageChangeListener(StatusPreviewActivity activity) {
      
      this.activity = activity;
   }
   
}
