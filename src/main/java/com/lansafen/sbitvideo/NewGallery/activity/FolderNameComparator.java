/*
 * Orders folder items alphabetically by name, ignoring case, so "apple" comes before "Zoo" and
 * "Beach" equals "beach".
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.util.Comparator;

import model.MediaItem;

class FolderNameComparator implements Comparator {
    @Override
    public int compare(Object arg1, Object arg2) {
        MediaItem item1 = (MediaItem) arg1;
        return item1.getName().compareToIgnoreCase(((MediaItem) arg2).getName());
    }

    FolderNameComparator(SortFoldersTask task) {}
}
