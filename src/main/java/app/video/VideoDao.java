/*
 * Reads, inserts and looks up VideoItem rows in the favorite and template tables of the
 * VideoDbHelper database. Each static method opens its own helper and database, runs one statement
 * and closes the database before returning, so no connection is shared between calls. The caller
 * passes the table name, normally DB_FAVORITE or DB_TEMPLATE, and it is concatenated into the SQL
 * text rather than bound. On SQLiteException a read returns whatever rows it had already
 * collected, and a lookup returns false.
 */
package app.video;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import model.VideoItem;

public class VideoDao {
    public static final String DB_FAVORITE = "DB_FAVORITE";
    public static final String DB_TEMPLATE = "DB_TEMPLATE";
    /**
     * Builds one VideoItem per row, in cursor order. Example: a table with 3 rows gives a list of
     * 3 items. An empty table gives an empty list, because the cursor then reports isAfterLast
     * straight away.
     */
    public static ArrayList queryVideos(Context context, String Table_Name) {
        VideoDbHelper mydb = new VideoDbHelper(context);
        SQLiteDatabase database = mydb.getReadableDatabase();
        ArrayList<VideoItem> favoVideos = new ArrayList<>();
        try {
            // Table_Name is spliced into the SQL, so it must be a plain table name such as
            // DB_FAVORITE.
            Cursor c = database.rawQuery("SELECT * FROM " + Table_Name + ";", null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                VideoItem videoItem = new VideoItem();

                // Columns are found by name, not position, so their order in the table does not
                // matter.
                videoItem.setId(c.getString(c.getColumnIndex("id")));
                videoItem.setName(c.getString((c.getColumnIndex("video_name"))));
                videoItem.setPath(c.getString(c.getColumnIndex("video_path")));
                videoItem.setMp4(c.getString(c.getColumnIndex("video_mp4")));
                videoItem.setWebm(c.getString(c.getColumnIndex("video_webm")));
                videoItem.setThumb(c.getString(c.getColumnIndex("video_thumb")));
                videoItem.setDownloads(c.getString(c.getColumnIndex("video_downloads")));
                videoItem.setShare(c.getString(c.getColumnIndex("video_share")));
                videoItem.setViews(c.getString(c.getColumnIndex("video_views")));
                videoItem.setExtension(c.getString(c.getColumnIndex("video_extension")));

                favoVideos.add(videoItem);
                c.moveToNext();
            }
            c.close();
            database.close();
        } catch (SQLiteException ignored) {
            database.close();
        }
        return favoVideos;
    }
    /**
     * Every field is stored as text through + "", so a null getter value is saved as the string
     * "null". The result is true unless insert throws SQLiteException.
     */
    public static boolean saveVideo(Context context, VideoItem videoItem,String tableName) {
        VideoDbHelper mydb = new VideoDbHelper(context);
        SQLiteDatabase database = mydb.getWritableDatabase();

        ContentValues values = new ContentValues();
        // This is the text id column, not the _id primary key, so inserting the same video twice
        // gives two rows; existsInTable can be used to check first.
        values.put("id", videoItem.getId() + "");
        values.put("video_name", videoItem.getName() + "");
        values.put("video_path", videoItem.getPath() + "");
        values.put("video_mp4", videoItem.getMp4() + "");
        values.put("video_webm", videoItem.getWebm() + "");
        values.put("video_thumb", videoItem.getThumb() + "");
        values.put("video_downloads", videoItem.getDownloads() + "");
        values.put("video_share", videoItem.getShare() + "");
        values.put("video_views", videoItem.getViews() + "");
        // The extension is derived from the webm value: "clip.webm" stores ".webm", and anything
        // else stores ".mp4". A null webm value throws here, before the insert.
        if (videoItem.getWebm().endsWith(".webm")) {
            values.put("video_extension", ".webm");
        } else {
            values.put("video_extension", ".mp4");
        }

        try {
            database.insert(tableName, null, values);
            database.close();
            return true;
        } catch (SQLiteException e) {
            database.close();
            return false;
        }
    }
    /**
     * True if at least one row's id column equals id, so duplicates also give true. The id is
     * bound as a parameter, while the table name is concatenated. An SQLite error prints the trace
     * and gives false.
     */
    public static boolean existsInTable(Context context, String id,String Table_Name) {
        VideoDbHelper mydb = new VideoDbHelper(context);
        SQLiteDatabase database = mydb.getReadableDatabase();
        String Query = "SELECT * FROM " + Table_Name + " WHERE id = ?";
        try {
            Cursor cursor = database.rawQuery(Query, new String[]{String.valueOf(id)});
            boolean contained = false;
            if (cursor.getCount() > 0) {
                contained = true;
            }
            cursor.close();
            database.close();
            return contained;
        } catch (SQLiteException e) {
            e.printStackTrace();
            database.close();
        }
        return false;
    }
}
