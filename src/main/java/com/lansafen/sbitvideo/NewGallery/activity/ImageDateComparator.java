/*
 * Orders media items by their file's last-modified time, with the newest first; SortImagesTask
 * uses it on the activity's imageItems list.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.io.File;
import java.util.Comparator;

import model.MediaItem;

class ImageDateComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        MediaItem item1 = (MediaItem) object1;
        File file1 = new File(item1.getPath());
        File file2 = new File(((MediaItem) object2).getPath());
        if (file1.lastModified() > file2.lastModified())
            return -1;
        if (file1.lastModified() < file2.lastModified())
            return 1;
        return 0;
    }

    /**
     * The task argument is accepted but not stored.
     */
    ImageDateComparator(SortImagesTask task) {}

}
