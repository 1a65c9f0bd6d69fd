/*
 * Launches SplashActivity with a launcher intent, as the home screen would, and then follows the
 * screens the app opens for itself, up to four of them. For each screen it lets queued and delayed
 * main-thread work run and prints the texts that are showing. It then builds the activity named by
 * the next intent the screen started. print and collect walk the view tree depth-first, from the
 * window's decor view down.
 */
package com.example.imr.yldownloader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.imr.yldownloader.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: runs the app as its launcher would (ApplicationClass, then
 * SplashActivity) and follows the activities the app starts itself, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The cap of four screens ends the walk even if screens keep opening one another; an
        // earlier break happens when a screen starts nothing.
        for (int screen = 0; screen < 4 && activity != null; screen++) {
            // Moves the main looper's clock 25 s ahead and runs every task posted for that span,
            // so delayed hand-offs fire before the started intent is read.
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.SECONDS);
            print(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The started intent must name an explicit component, because its class is loaded by
            // that name.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Skipping a view that is not VISIBLE also skips its whole subtree, so hidden children
        // never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected, but empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
