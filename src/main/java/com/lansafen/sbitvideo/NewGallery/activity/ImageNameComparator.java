/*
 * Orders media items alphabetically by name, ignoring case, so "b.jpg" comes before "C.jpg"; the
 * activity passed in is not kept.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.util.Comparator;

import model.MediaItem;

class ImageNameComparator implements Comparator {
    @Override
    public int compare(Object arg1, Object arg2) {
        MediaItem item1 = (MediaItem) arg1;
        return item1.getName().compareToIgnoreCase(((MediaItem) arg2).getName());
    }

    ImageNameComparator(PickImageActivity activity) {}
}
