/*
 * Runs in three steps on a PickImageActivity: onPreExecute shows the loading spinner, the
 * background scan fills the task's own found list, and onPostExecute appends that list to
 * activity.folderItems, sorts all of folderItems newest first, hides the spinner and refreshes
 * folderAdapter. The activity's list and views are touched only in the UI-thread callbacks, never
 * during the scan.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.os.AsyncTask;
import android.view.View;

import com.lansafen.sbitvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import model.MediaItem;

/**
 * Lists media files directly inside path, without descending into subfolders. They are gathered
 * off the UI thread and handed to the grid's list on it.
 */
class DirectoryScanTask extends AsyncTask<Void, Void, String>
{
    final PickImageActivity activity;
    String path;
    /**
     * Filled only by scanDirectory on the worker thread and read once in onPostExecute.
     */
    final ArrayList<MediaItem> found = new ArrayList<>();
    
    DirectoryScanTask(final PickImageActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }
    
    @Override
    protected String doInBackground(final Void... array) {
        this.scanDirectory();
        return "";
    }
    
    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);
        // Appends rather than replaces, so entries already in folderItems stay and are sorted
        // together with the new ones.
        this.activity.folderItems.addAll(this.found);
        try {
            Collections.sort(this.activity.folderItems, new DateComparator());
        }
        catch (Exception ex) {}
        this.activity.findViewById(R.id.loadingProgress).setVisibility(View.GONE);
        this.activity.folderAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
    }
    
    protected String scanDirectory() {
        final File file = new File(this.path);
        // A path that is not an existing directory adds nothing.
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            // A folder that may not be read lists as null, and adds nothing.
            if (listFiles == null) {
                return "";
            }
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                final File file2 = listFiles[i];
                if (file2.exists()) {
                    final boolean mediaFile = this.activity.isMediaFile(file2);
                    // Subfolders are skipped, and isMediaFile decides which plain files count.
                    if (!file2.isDirectory() && mediaFile) {
                        this.found.add(new MediaItem(file2.getName(), file2.getAbsolutePath(), file2.getAbsolutePath()));
                        this.publishProgress(new Void[0]);
                    }
                }
            }
        }
        return "";
    }
}
