/*
 * Supplies the five top-level fragments of a pager and builds a new fragment instance whenever a
 * position is requested.
 */
package com.example.imr.yldownloader.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.DownloadingHistoryFragment;
import app.status.InstagramFragment;
import app.status.LinkPasteFragment;
import app.status.ResolutionFragment;
import app.status.TwitterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the visible page's fragment is resumed; the other pages are held
        // at most at STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }
    @Override 
    public int getCount() {
        return 5;
    }
    @Override 
    public Fragment getItem(int position) {
        // Mapping: 0 LinkPasteFragment, 1 InstagramFragment, 2 TwitterFragment, 3
        // ResolutionFragment, 4 DownloadingHistoryFragment; any other index falls back to
        // LinkPasteFragment.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? new LinkPasteFragment() : new DownloadingHistoryFragment() : new ResolutionFragment() : new TwitterFragment() : new InstagramFragment() : new LinkPasteFragment();
    }
}
