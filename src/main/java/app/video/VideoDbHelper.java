/*
 * Opens the app's SQLite database at schema version 7 and defines two tables with the same layout:
 * an integer _id key plus text columns for the video fields. VideoDao and VideoUtils create a new
 * helper for each call.
 */
package app.video;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class VideoDbHelper extends SQLiteOpenHelper {

    public VideoDbHelper(Context context) {
        // Raising the version number makes existing databases run onUpgrade, which drops both
        // tables.
        super(context, "db_sbitvideo", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS " + VideoDao.DB_FAVORITE + " ( _id INTEGER PRIMARY KEY, id TEXT , video_name TEXT , video_path TEXT , video_mp4 TEXT , video_webm TEXT , video_thumb TEXT , video_downloads TEXT , video_share TEXT , video_views TEXT , video_likes TEXT , video_extension TEXT);";
        String CREATE_TEMPLATE_TABLE = "CREATE TABLE IF NOT EXISTS " + VideoDao.DB_TEMPLATE + " ( _id INTEGER PRIMARY KEY, id TEXT , video_name TEXT , video_path TEXT , video_mp4 TEXT , video_webm TEXT , video_thumb TEXT , video_downloads TEXT , video_share TEXT , video_views TEXT , video_likes TEXT , video_extension TEXT);";
        // CREATE TABLE IF NOT EXISTS lets onUpgrade reuse this method after its drops.
        db.execSQL(CREATE_FAVORITE_TABLE);
        db.execSQL(CREATE_TEMPLATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored favorites and templates and recreates empty tables;
        // nothing is migrated.
        db.execSQL(" DROP TABLE IF EXISTS " + VideoDao.DB_FAVORITE + " ");
        db.execSQL(" DROP TABLE IF EXISTS " + VideoDao.DB_TEMPLATE + " ");
        onCreate(db);
    }
}
