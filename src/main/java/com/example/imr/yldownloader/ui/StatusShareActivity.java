/*
 * Shows one saved status file full screen and lets the user go back, share it, or play it when it
 * is a video. onCreate reads the file path and an isVideo flag from the launching intent, binds
 * the four image views through their setters, and loads the file into the display view with Glide.
 * It wires the back view to onBackClick and gives the share and display views
 * StatusShareClickListener instances that share one Ref.ObjectRef holding the path. The handlers
 * log analytics through the logger created in onCreate and throw if it is missing, so onCreate
 * must run first.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.res.IdRes;
import app.res.LayoutRes;

import java.io.File;

public final class StatusShareActivity extends BaseActivity {
    /**
     * These view fields stay null until onCreate assigns them through the setters; read them
     * through the getters, which throw instead of returning null.
     */
    public ImageView ivDisplayImage;
    public ImageView ivBack;
    public ImageView ivShare;
    public ImageView ivPlayIcon;
    /**
     * Created in onCreate; onShareClick, onPlayClick and onBackPressed throw
     * UninitializedPropertyAccessException while it is still null.
     */
    private FirebaseEventLogger firebaseEvents;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_status_share);
        firebaseEvents = new FirebaseEventLogger(this);
        firebaseEvents.saveEventsAnalytics("StatusShareActivity", "StatusShareActivity_onCreate");
        // Each lookup is null-checked before the cast, so a missing id fails here with a message
        // naming the lookup, not later inside a getter.
        View displayImageView = findViewById(IdRes.ivDisplayImage);
        Intrinsics.checkNotNullExpressionValue(displayImageView, "findViewById<ImageView>(R.id.ivDisplayImage)");
        setIvDisplayImage((ImageView) displayImageView);
       View backView= findViewById(IdRes.ivBack);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById<ImageView>(R.id.ivBack)");
        setIvBack((ImageView) backView);
        View shareView= findViewById(IdRes.ivShare);
        Intrinsics.checkNotNullExpressionValue(shareView, "findViewById<ImageView>(R.id.ivShare)");
        setIvShare((ImageView) shareView);
        View playIconView = findViewById(IdRes.ivPlayIcon);
        Intrinsics.checkNotNullExpressionValue(playIconView, "findViewById<ImageView>(R.id.ivPlayIcon)");
        setIvPlayIcon((ImageView) playIconView);

        // For Arabic, a right-to-left language, the back arrow is flipped by rotating it 180
        // degrees.
        if (Intrinsics.areEqual(getSharedPreferencesClass().getLocaleLanguageCode(), "ar")) {
            getIvBack().setRotation(180);


        }


        // A missing extra defaults to true, so the file is treated as a video unless the caller
        // says otherwise.
        boolean isVideo = getIntent().getBooleanExtra("isVideo", true);
        // Holder shared with the click listeners below
        final Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the File and Uri calls below always get a non-null string.
        path.element = String.valueOf(getIntent().getStringExtra("path"));


        // Glide loads the file Uri into the display view asynchronously, so onCreate does not wait
        // for the image.
        Glide.with(this)
                .load(Uri.fromFile(new File(path.element)))
                .into(getIvDisplayImage());

        // Only a video makes the play icon visible; otherwise its visibility is left as the layout
        // sets it.
        if (isVideo) {
            getIvPlayIcon().setVisibility(View.VISIBLE);
        }
        // Back goes through onBackClick and then onBackPressed, so the back event is logged.
        getIvBack().setOnClickListener(view -> onBackClick(this, view));
        // Both listeners receive the same path holder and flag created above.
        getIvShare().setOnClickListener(new StatusShareClickListener(this, path, isVideo));
        getIvDisplayImage().setOnClickListener(new StatusShareClickListener(isVideo, this, path));


    }

    public static final void onBackClick(StatusShareActivity statusShareActivity, View view) {
        Intrinsics.checkNotNullParameter(statusShareActivity, "this$0");
        statusShareActivity.onBackPressed();
    }

    /**
     * Shares the file together with the app's store link as text. If the logger was never created
     * it throws before building anything.
     */
    public static final void onShareClick(StatusShareActivity statusShareActivity, Ref.ObjectRef<String> path, boolean isVideo, View view) {
        String shareText;
        boolean isImage = true;
        Intrinsics.checkNotNullParameter(statusShareActivity, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        FirebaseEventLogger firebaseEventLogger = statusShareActivity.firebaseEvents;
        if (firebaseEventLogger != null) {
            firebaseEventLogger.saveEventsAnalytics("StatusShareActivity", "StatusShareActivity_ivShare");
            try {
                StringBuilder sb = new StringBuilder();
                // The share text is the store details address with this app's package name
                // appended as the id parameter.
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(statusShareActivity.getPackageName());
                shareText = sb.toString();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // A content Uri from the app's FileProvider, which the receiving app can open.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(statusShareActivity, statusShareActivity.getPackageName() + ".provider", new File(path.element)));
                if (isVideo) {
                    isImage = !(isVideo);

                }
                intent.setType(isImage ? "image/*" : "video/*");
                // Lets the receiving app read the stream Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The intent is started as is, not wrapped in a chooser. Only
                // IllegalArgumentException is caught and ignored; FileProvider.getUriForFile
                // throws it for a file outside the provider's configured paths.
                statusShareActivity.startActivity(intent);
            } catch (IllegalArgumentException e) {
                // Sharing is skipped when the intent cannot be built
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
        throw null;
    }

    /**
     * For a video, logs the play event and opens VideoPlayerActivity; for an image it returns
     * without logging or doing anything else.
     */
    public static final void onPlayClick(StatusShareActivity statusShareActivity, Ref.ObjectRef<String> path, boolean isVideo, View view) {
        Intrinsics.checkNotNullParameter(statusShareActivity, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        if (isVideo) {
            FirebaseEventLogger firebaseEventLogger = statusShareActivity.firebaseEvents;
            if (firebaseEventLogger != null) {
                firebaseEventLogger.saveEventsAnalytics("StatusShareActivity", "StatusShareActivity_PlayVideo");
                Intent intent = new Intent(view.getContext(), VideoPlayerActivity.class);
                // The path goes out under the same "path" key this activity reads from its own
                // intent.
                intent.putExtra("path", path.element);
                statusShareActivity.startActivity(intent);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
            throw null;
        }
    }

    /**
     * Each getter throws UninitializedPropertyAccessException naming its field if called before
     * its setter has run; the throw null after it is never reached.
     */
    public final ImageView getIvBack() {
        ImageView imageView = this.ivBack;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivBack");
        throw null;
    }

    public final ImageView getIvDisplayImage() {
        ImageView imageView = this.ivDisplayImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivDisplayImage");
        throw null;
    }

    public final ImageView getIvPlayIcon() {
        ImageView imageView = this.ivPlayIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivPlayIcon");
        throw null;
    }

    public final ImageView getIvShare() {
        ImageView imageView = this.ivShare;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivShare");
        throw null;
    }

    /**
     * Logs the back event, then runs the normal back handling; if onCreate never created the
     * logger, it throws instead.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        FirebaseEventLogger firebaseEventLogger = this.firebaseEvents;
        if (firebaseEventLogger != null) {
            firebaseEventLogger.saveEventsAnalytics("StatusShareActivity", "StatusShareActivity_onBackPressed");
            super.onBackPressed();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseEvents");
        throw null;
    }

    /**
     * The setters reject null, so a view field that has been set never goes back to null.
     */
    public final void setIvBack(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivBack = imageView;
    }

    public final void setIvDisplayImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivDisplayImage = imageView;
    }

    public final void setIvPlayIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivPlayIcon = imageView;
    }

    public final void setIvShare(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivShare = imageView;
    }
}
