/*
 * Runs one of three jobs chosen by mode, which only the constructors set. Modes 0 and 1 hand a
 * progress dialog, MainActivity and flag to RewardedAdLoadCallback. Mode 2 configures Firebase
 * Messaging's proxy notification delegate. payload and target are untyped and cast back per mode,
 * so each constructor's argument order must match its case.
 */
package com.example.imr.yldownloader.ui;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationRunnable implements Runnable {
    /**
     * 0 comes from the (ProgressDialog, MainActivity, boolean) constructor, 1 from (MainActivity,
     * ProgressDialog, boolean), and 2 from the Context constructor.
     */
    public final int mode;
    public final Object payload;
    public final Object target;
    public final boolean flag;

    public NotificationRunnable(ProgressDialog progressDialog, MainActivity mainActivity, boolean flag) {
        this.mode = 0;
        this.payload = progressDialog;
        this.target = mainActivity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RewardedAdLoadCallback.dismissAndOpenShare((ProgressDialog) payload, (MainActivity) target, flag);
                return;
            case 1:
                RewardedAdLoadCallback.postDismissDialog((ProgressDialog) payload, (MainActivity) target, flag);
                return;
            default:
                // Configures the proxy notification delegate; only allowed for the app's own uid
                Context context = (Context) payload;
                TaskCompletionSource completionSignal = (TaskCompletionSource) target;
                try {
                    // Setup runs only when the Binder calling uid equals this app's uid; otherwise
                    // an error is logged and nothing is changed.
                    boolean isOwnUid = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (isOwnUid) {
                        Context applicationContext = context.getApplicationContext();
                        // Writes to the Firebase Messaging preferences file in private mode, using
                        // the application context when it exists and the given context when it is
                        // null.
                        SharedPreferences.Editor edit = (applicationContext != null ? applicationContext : context).getSharedPreferences("com.google.firebase.messaging", 0).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        // flag true makes the Play services package the notification delegate.
                        // flag false clears the delegate only while that package holds it, leaving
                        // any other delegate untouched.
                        if (flag) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                    return;
                } finally {
                    // The finally block completes the task on every exit, including the uid
                    // mismatch and any exception, so whoever waits on it is released. trySetResult
                    // ignores an already-completed task.
                    completionSignal.trySetResult(null);
                }
        }
    }

    public NotificationRunnable(Context context, boolean flag, TaskCompletionSource completionSignal) {
        this.mode = 2;
        this.payload = context;
        this.flag = flag;
        this.target = completionSignal;
    }

    public NotificationRunnable(MainActivity activity, ProgressDialog progress, boolean flag) {
        this.mode = 1;
        this.target = activity;
        this.payload = progress;
        this.flag = flag;
    }
}
