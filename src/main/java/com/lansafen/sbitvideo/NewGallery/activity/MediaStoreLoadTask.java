package com.lansafen.sbitvideo.NewGallery.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.Collections;

import model.MediaItem;

/**
 * Builds one MediaItem per folder that holds images, from the MediaStore image table.
 */
class MediaStoreLoadTask extends AsyncTask<Void, Void, String>
{
    final PickImageActivity activity;
    
    MediaStoreLoadTask(final PickImageActivity activity, final BackClickListener backClickListener) {
        this.activity = activity;
    }
    
    @Override
    protected String doInBackground(final Void... array) {
        // Null selection and sort order: every image row, in provider order.
        final Cursor query = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_data", "bucket_display_name" }, (String)null, (String[])null, (String)null);
        if (query != null) {
            // The cursor is closed even when a row throws.
            try {
                final int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                while (query.moveToNext()) {
                    final String string = query.getString(columnIndexOrThrow);
                    final File file = new File(string);
                    // Rows whose file no longer exists on disk are skipped.
                    if (file.exists()) {
                        final boolean mediaFile = this.activity.isMediaFile(file);
                        // Each accepted parent path goes into pendingItems, so only the first image
                        // found in a folder yields an item.
                        if (this.activity.isInList(file.getParent(), this.activity.pendingItems) || !mediaFile) {
                            continue;
                        }
                        this.activity.pendingItems.add(file.getParent());
                        this.activity.imageItems.add(new MediaItem(file.getParentFile().getName(), string, file.getParent()));
                    }
                }
            } finally {
                query.close();
            }
        }
        return "";
    }
    
    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);
        // Albums by name, the sort dialog's preselected order
        Collections.sort(this.activity.imageItems, new ImageNameComparator(this.activity));
        // The adapter is attached only after the scan, on the UI thread.
        this.activity.imageGrid.setAdapter(this.activity.imageAdapter);
        this.activity.findViewById(2131296458).setVisibility(8);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.findViewById(2131296458).setVisibility(0);
    }
}
