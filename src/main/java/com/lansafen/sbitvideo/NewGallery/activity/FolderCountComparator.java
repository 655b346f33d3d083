/*
 * Orders folder items by how many image files each folder holds, with the largest count first,
 * using PickImageActivity.countImageFiles on each item's path.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.io.File;
import java.util.Comparator;

import model.MediaItem;

class FolderCountComparator implements Comparator {
    @Override
    public int compare(Object arg1, Object arg2) {
        MediaItem item1 = (MediaItem) arg1;
        MediaItem item2 = (MediaItem) arg2;
        File folderDir1 = new File(item1.getPath());
        File folderDir2 = new File(item2.getPath());
        // Both folders are listed again on every comparison. For example, 7 images against 3
        // returns -1, so the 7-image folder comes first, and equal counts return 0.
        long count1 = PickImageActivity.countImageFiles(folderDir1);
        long count2 = PickImageActivity.countImageFiles(folderDir2);
        if (count1 > count2) {
            return -1;
        } else if (count1 < count2) {
            return 1;
        } 
		    return 0;
    }

    FolderCountComparator(SortFoldersTask task) {}

}
