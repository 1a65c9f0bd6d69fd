package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.res.StringRes;

/**
 * Share intents for status files: to WhatsApp (or WhatsApp Business) directly, or through the
 * system chooser. Files go out as content Uris of the app's FileProvider.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Sends the status to the WhatsApp app it came from. kind "uri" means path is a Uri string;
     * any other kind means a file path. whatsapp "Business" picks WhatsApp Business.
     */
    public static void shareImageVideoOnWhatsapp(Activity activity, String path, boolean isVideo, String kind, String whatsapp) {
        Uri uri = "uri".equals(kind) ? Uri.parse(path) : fileUri(activity, path);
        Intent intent = streamIntent(uri, isVideo ? "video/*" : "image/*");
        intent.setPackage("Business".equals(whatsapp) ? "com.whatsapp.w4b" : "com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(StringRes.whatsapp_is_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareVideoUri(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(streamIntent(uri, "video/*"), "Share"));
    }

    public static void shareImageUri(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(streamIntent(uri, "image/*"), "Share"));
    }

    public static void shareVideo(Activity activity, String path) {
        shareVideoUri(activity, fileUri(activity, path));
    }

    public static void shareImage(Activity activity, String path) {
        shareImageUri(activity, fileUri(activity, path));
    }

    private static Uri fileUri(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
    }

    private static Intent streamIntent(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
