/*
 * Builds the album list for PickImageActivity from the image MediaStore: each row's file path is
 * checked, and the first media file seen in each folder becomes one MediaItem in imageItems, while
 * pendingItems records which folders already have one. onPostExecute then sorts the albums,
 * attaches imageAdapter to imageGrid and hides the spinner shown by onPreExecute.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.lansafen.sbitvideo.R;

import java.io.File;
import java.util.Collections;

import model.MediaItem;

class MediaStoreLoadTask extends AsyncTask<Void, Void, String>
{
    final PickImageActivity activity;
    
    MediaStoreLoadTask(final PickImageActivity activity, final BackClickListener backClickListener) {
        this.activity = activity;
    }
    
    @Override
    protected String doInBackground(final Void... array) {
        // query can return null, in which case no albums are added but the grid is still attached.
        final Cursor cursor = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_data", "bucket_display_name" }, null, null, null);
        if (cursor != null) {
            // The cursor is closed even when a row throws.
            try {
                final int dataColumn = cursor.getColumnIndexOrThrow("_data");
                while (cursor.moveToNext()) {
                    final String path = cursor.getString(dataColumn);
                    final File file = new File(path);
                    if (file.exists()) {
                        final boolean mediaFile = this.activity.isMediaFile(file);
                        // Skips later files of a folder already listed, and skips non-media files:
                        // rows /a/x.jpg, /a/y.jpg, /b/z.jpg give two albums, a and b.
                        if (this.activity.isInList(file.getParent(), this.activity.pendingItems) || !mediaFile) {
                            continue;
                        }
                        this.activity.pendingItems.add(file.getParent());
                        this.activity.imageItems.add(new MediaItem(file.getParentFile().getName(), path, file.getParent()));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return "";
    }
    
    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);
        // Albums by name, the sort dialog's preselected order
        Collections.sort(this.activity.imageItems, new ImageNameComparator(this.activity));
        // The adapter is set only after sorting, so the grid's first bind already sees the sorted
        // list.
        this.activity.imageGrid.setAdapter(this.activity.imageAdapter);
        this.activity.findViewById(R.id.loadingProgress).setVisibility(View.GONE);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
    }
}
