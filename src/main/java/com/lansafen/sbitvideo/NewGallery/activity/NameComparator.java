/*
 * Orders MediaItem entries alphabetically by name, ignoring case; equal names give 0.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import java.util.Comparator;

import model.MediaItem;

class NameComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        return ((MediaItem)o).getName().compareToIgnoreCase(((MediaItem)o2).getName());
    }
}
