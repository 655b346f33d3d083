/*
 * Background task that sorts the activity's folderItems in place by the given mode, then rebuilds
 * the folder grid adapter and dismisses the progress dialog. onPreExecute and onPostExecute run on
 * the main thread before and after doInBackground, so the dialog stays up for the whole sort.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.os.AsyncTask;

import java.util.Collections;

class SortFoldersTask extends AsyncTask<String, Void, Void> {
    final int sortMode;

    final PickImageActivity activity;

    SortFoldersTask(PickImageActivity activity, int sortMode) {
        super();
        this.activity = activity;
        this.sortMode = sortMode;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... params) {
        new StringBuilder().append("Postion").append(sortMode).toString();
        // 0 = by name, 1 = by last modified, 2 = by image count: the order of the labels, as for albums
        if (sortMode == 0)
            try {
                // A failing name comparison ends doInBackground early; onPostExecute still runs,
                // so the grid is shown in whatever order the list is in.
                Collections.sort(activity.folderItems, new FolderNameComparator(this));
            } catch (Exception e) {
                return null;
            }
        else {
            if (sortMode == 1) {
                // Mode 1 returns straight after sorting, and an exception from the date sort is
                // not caught here.
                Collections.sort(activity.folderItems, new FolderDateComparator(this));
                return null;
            }
            if (sortMode == 2) {
                try {
                    Collections.sort(activity.folderItems, new FolderCountComparator(this));
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        // Any mode other than 0, 1 or 2 leaves the list unchanged, but the grid is still rebuilt.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.showFolderGrid();
        activity.progressDialog.dismiss();
    }
}
