package com.example.imr.yldownloader.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own store of the links chosen for download: one row per link with the file name it is
 * saved under. The values go in through ContentValues, never spliced into SQL.
 */
public final class DataBaseHandlerVideo extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloadedVideos.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_LINKS = "links";
    private static final String KEY_ID = "id";
    private static final String KEY_LINK = "link";
    private static final String KEY_FILE_NAME = "file_name";
    private static final String KEY_DIRECTORY_PATH = "directory_path";

    public DataBaseHandlerVideo(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LINKS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_LINK + " TEXT NOT NULL, "
                + KEY_FILE_NAME + " TEXT NOT NULL, "
                + KEY_DIRECTORY_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LINKS);
        onCreate(db);
    }

    /**
     * Stores one link with the file name it is saved under; returns the new row id, or -1 when the
     * insert fails.
     */
    public long addLink(String link, String fileName, String directoryPath) {
        ContentValues values = new ContentValues();
        values.put(KEY_LINK, link);
        values.put(KEY_FILE_NAME, fileName);
        values.put(KEY_DIRECTORY_PATH, directoryPath);
        SQLiteDatabase db = getWritableDatabase();
        try {
            return db.insert(TABLE_LINKS, null, values);
        } finally {
            db.close();
        }
    }
}
