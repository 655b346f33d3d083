/*
 * Orders folder items by their directory's last-modified time, with the newest first.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.io.File;
import java.util.Comparator;

import model.MediaItem;

class FolderDateComparator implements Comparator {
    @Override
    public int compare(Object arg1, Object arg2) {
        MediaItem item1 = (MediaItem) arg1;
        File folderDir1 = new File(item1.getPath());
        File folderDir2 = new File(((MediaItem) arg2).getPath());
        // File.lastModified gives 0 for a path that does not exist, so such items sort after every
        // folder with a real time; equal times return 0.
        if (folderDir1.lastModified() > folderDir2.lastModified()) {
            return -1;
        } else if (folderDir1.lastModified() < folderDir2.lastModified()) {
            return 1;
        } 
		    return 0;
    }

    FolderDateComparator(SortFoldersTask task) {}
}
