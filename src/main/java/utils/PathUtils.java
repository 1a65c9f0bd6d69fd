package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Turns a status Uri into a file path. StatusPreviewActivity uses the path for the file name, the
 * saved-copy check and the video test.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * A document of the external-storage provider (such as a file in the granted status tree)
     * maps to its place on that volume, e.g. "primary:Android/media/x.jpg" to
     * "/storage/emulated/0/Android/media/x.jpg". A file Uri gives its path, another content Uri the
     * path its provider reports, if any. Null when no path is known.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] split = documentId.split(":", 2);
            String relativePath = split.length > 1 ? split[1] : "";
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + relativePath;
            }
            return "/storage/" + split[0] + "/" + relativePath;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0) {
                        return cursor.getString(column);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
