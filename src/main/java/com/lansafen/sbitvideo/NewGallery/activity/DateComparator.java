/*
 * Orders MediaItem entries newest first by their file's last-modified time; a missing file reads
 * as time 0, so it sorts last.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.io.File;
import java.util.Comparator;

import model.MediaItem;

class DateComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        final File file = new File(((MediaItem)o).getPath());
        final File file2 = new File(((MediaItem)o2).getPath());
        // newest first
        return file.lastModified() > file2.lastModified() ? -1 : file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
