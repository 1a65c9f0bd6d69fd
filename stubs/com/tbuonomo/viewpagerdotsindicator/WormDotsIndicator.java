// Stand-in for dotsindicator (com.tbuonomo:dotsindicator, not served by any registry):
// WormDotsIndicator as a plain row of dots that follows a ViewPager. The dot of the current page is
// drawn in the selected colour; there is no moving "worm" view, so its two springs stay null.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class WormDotsIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF3D5AFE;
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;

    /** One ImageView per page, each inside its own FrameLayout container. */
    public final ArrayList<ImageView> dots = new ArrayList<>();
    public SpringAnimation dotIndicatorXSpring;
    public SpringAnimation dotIndicatorWidthSpring;
    private final float dotsSize;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads dotsColor, dotsStrokeColor, dotsSize and dotsSpacing from
     * attrs, this stub passes attrs only to LinearLayout. As a result, the dots are always 16dp,
     * have a quarter-size side margin and use fixed colours.
     */
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotsSize = 16 * context.getResources().getDisplayMetrics().density;
    }

    public float getDotsSize() {
        return dotsSize;
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        dots.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int size = Math.round(dotsSize);
        int margin = Math.round(dotsSize / 4);
        for (int i = 0; i < count; i++) {
            FrameLayout container = new FrameLayout(getContext());
            ImageView dot = new ImageView(getContext());
            container.addView(dot, new FrameLayout.LayoutParams(size, size));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(container, params);
            dots.add(dot);
        }
        showSelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    private void showSelected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            dots.get(i).setImageDrawable(shape);
            dots.get(i).setSelected(i == position);
        }
    }
}
