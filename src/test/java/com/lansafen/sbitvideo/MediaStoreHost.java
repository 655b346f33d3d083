/*
 * Answers MediaStore queries in Robolectric from the files that are really under the emulated
 * external storage. Each query builds a new in-memory SQLite table by walking the storage folders,
 * keeping video or image files depending on the URI, and then runs the caller's projection,
 * selection, arguments and order against that table. Every write operation does nothing, so the
 * table only ever reflects the files on disk.
 */
package com.lansafen.sbitvideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The device's MediaStore, for the host: it knows the videos (or, for an images URI, the pictures) on external
 * storage, as the media scanner would, and answers queries on them with their selection and order.
 */
public class MediaStoreHost extends ContentProvider {

    public static void install() {
        // The provider is registered under the MediaStore authority, so content-resolver queries
        // on media URIs are routed to this class.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null path gives an in-memory database, so every query sees the files as they are at
        // that moment and keeps nothing from earlier calls.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, duration INTEGER, _size INTEGER)");
        // URIs whose path contains "/video/" match video extensions; every other URI matches
        // picture extensions.
        scan(db, Environment.getExternalStorageDirectory(), uri.getPath().contains("/video/") ? ".*\\.(mp4|webm|3gp|mkv)" : ".*\\.(jpe?g|png|gif)");
        // The caller's selection, arguments and sort order go straight into SQLite; the duration
        // column is never filled, so it is always null.
        return db.query("files", projection, selection, args, null, null, order);
    }

    static void scan(SQLiteDatabase db, File folder, String pattern) {
        File[] files = folder.listFiles();
        // listFiles returns null for a folder that is missing or unreadable, and such a folder is
        // simply skipped.
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName();
            if (files[i].isDirectory()) {
                scan(db, files[i], pattern);
            } else if (name.toLowerCase().matches(pattern)) {
                ContentValues row = new ContentValues();
                row.put("_data", files[i].getAbsolutePath());
                row.put("_display_name", name);
                // The title is the name without its last extension, so "a.b.mp4" becomes "a.b".
                row.put("title", name.substring(0, name.lastIndexOf('.')));
                row.put("bucket_display_name", folder.getName());
                row.put("datetaken", files[i].lastModified());
                // datetaken is in milliseconds and date_added in seconds, so a file modified at
                // 1234567 ms gets date_added 1234.
                row.put("date_added", files[i].lastModified() / 1000);
                row.put("_size", files[i].length());
                db.insert("files", null, row);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
