/*
 * Sorts the activity's imageItems by file date, newest first, on a background thread, then
 * rebuilds the album grid and closes the progress dialog on the main thread. Unlike the folder
 * sort, it takes no mode and catches no exception.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.os.AsyncTask;

import java.util.Collections;

class SortImagesTask extends AsyncTask<String, Void, Void> {
    final PickImageActivity activity;

    SortImagesTask(PickImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... params) {
        Collections.sort(activity.imageItems, new ImageDateComparator(this));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.showImageGrid();
        activity.progressDialog.dismiss();
    }

}
