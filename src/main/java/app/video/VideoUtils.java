package app.video;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import model.VideoItem;

public class VideoUtils {

    public static String portraitSort = "random";
    public static String squareSort = "normal";
    public static String currentSort = squareSort;
    /**
     * sortLabels and sortValues are parallel: the label at index i selects the value at index i,
     * so keep their order and length in step.
     */
    public static List sortLabels = new LinkedList<>(Arrays.asList("Regular", "Most Downloads", "Most Views", "Most Likes", "Most Shares", "Random"));
    public static String[] sortValues = {"normal", "downloadstatus", "viewstatus", "likestatus", "sharestatus", "random"};

    static {
        // the storage path is read at class load, the result is not kept
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The callback of the latest postVideoAction; each DefaultResponseListener keeps the one set
     * for its own request, so a reply reaches the callback of the request it answers.
     */
    public static holder.DownloadCallback callback = null;

    /**
     * Deletes every favorite row with this id, duplicates included. Unlike addFavorite, nothing is
     * sent to the server.
     */
    public static void removeFavorite(Context context, VideoItem videoItem) {
        Toast.makeText(context, "Unliked", Toast.LENGTH_SHORT).show();

        String id = videoItem.getId();
        VideoDbHelper mydb = new VideoDbHelper(context);
        SQLiteDatabase database = mydb.getReadableDatabase();

        try {

            database.delete("DB_FAVORITE", "id=?", new String[]{id});
            database.close();
        } catch (SQLiteException e) {
            database.close();
            e.printStackTrace();
        }
    }

    /**
     * Example: "1234567" gives pow 6 and index 2, so 1234567 / 10^6 prints "1.2M+". Values below
     * 1000 print with grouping, e.g. "999". Null, empty or non-digit text counts as 0 and prints
     * "0".
     */
    public static String formatCount(String count) {
        long value = 0;
        if (!TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count)) {
            value = Long.parseLong(count);
        }
        final char[] suffix = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        int pow = (int) Math.floor(Math.log10(value));
        int index = pow / 3;
        if (pow < 3 || index >= suffix.length) {
            DecimalFormat formatter = new DecimalFormat("#,##0");
            return formatter.format(value);
        } else {
            DecimalFormat formatter = new DecimalFormat("#0.0");
            return formatter.format(value / Math.pow(10, (index * 3))) + suffix[index] + "+";
        }
    }

    /**
     * Stores the favorite locally first, then posts a like_video action whose result is ignored.
     */
    public static void addFavorite(Context context, VideoItem videoItem) {
        Toast.makeText(context, "Liked", Toast.LENGTH_SHORT).show();
        VideoDao.saveVideo(context, videoItem, VideoDao.DB_FAVORITE);
        postVideoAction("like_video", videoItem.getId(), new NoopCallback());
    }

    public static void saveTemplate(Context context, VideoItem videoItem) {
        VideoDao.saveVideo(context, videoItem, VideoDao.DB_TEMPLATE);
    }

    /**
     * The shared callback is set before the listener is made, so DefaultResponseListener reports
     * this request's outcome to it.
     */
    public static void postVideoAction(final String type, final String id, final holder.DownloadCallback callback) {
        VideoUtils.callback = callback;
        RequestParams params = new RequestParams();
        params.put("type",type);
        params.put("id",id);
        VideoApiClient
                .getInstance()
                .sendRequest(params, new DefaultResponseListener());
    }
}
