/*
 * Orders MediaItem entries by the image-file count PickImageActivity.countImageFiles gives for
 * each path, most first; both counts are recomputed on every comparison.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.io.File;
import java.util.Comparator;

import model.MediaItem;

class SizeComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        final File file = new File(((MediaItem)o).getPath());
        final File file2 = new File(((MediaItem)o2).getPath());
        final long count1 = PickImageActivity.countImageFiles(file);
        final long count2 = PickImageActivity.countImageFiles(file2);
        // larger first
        return count1 > count2 ? -1 : count1 < count2 ? 1 : 0;
    }
}
