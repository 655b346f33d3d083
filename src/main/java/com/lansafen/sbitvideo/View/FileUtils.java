package com.lansafen.sbitvideo.View;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** The app's folder on external storage; every other folder lies in it. */
    public static File baseDirectory = new File(Environment.getExternalStorageDirectory(), "SbitVideo");
    /** The made videos ("My Creations"). */
    public static File outputDir = new File(baseDirectory, "My Creations");
    public static File tempDir = new File(baseDirectory, ".temp");
    /** Target of the template download in progress. */
    public static String downloadPath;

    /** The template server's URL: the "server_url" preference, else the string resource of that name. */
    public static String getServerUrl() {
        Context context = AppController.context;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_url", context.getString(R.string.server_url));
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Path of the named folder under the base directory, created if needed, ending with a separator. */
    public static String getFolderPath(String name) {
        File folder = new File(baseDirectory, name);
        makeDirectory(folder);
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getFolderPath(Context context, String name) {
        return getFolderPath(name);
    }

    /** True when the file name, taken in the named folder, stays inside it: "../" in it resolves out. */
    public static boolean isInsideFolder(String folder, String name) {
        try {
            File base = new File(getFolderPath(folder)).getCanonicalFile();
            return new File(base, name).getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static File getThemeFolder(String theme) {
        return new File(tempDir, theme);
    }

    public static void initFolder(Context context, String name) {
        makeDirectory(new File(baseDirectory, name));
    }

    public static void makeDirectory(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(java.util.Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }
}
