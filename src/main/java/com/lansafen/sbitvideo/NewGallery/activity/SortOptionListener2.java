/*
 * Applies the choice from the sort dialog: index 0 sorts imageItems by name and index 2 by image
 * count, both then redisplaying the grid, while index 1 hands the work to activity.sortImages. The
 * chosen index is stored in sortMode only for these three.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.content.DialogInterface;

import java.util.Collections;
import java.util.Comparator;

class SortOptionListener2 implements DialogInterface.OnClickListener
{
    final PickImageActivity activity;
    
    SortOptionListener2(final PickImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int sortMode) {
        Comparator comparator;
        if (sortMode != 0) {
            if (sortMode != 1) {
                if (sortMode == 2) {
                    this.activity.sortMode = sortMode;
                    comparator = new SizeComparator();
                    Collections.sort(this.activity.imageItems, comparator);
                    this.activity.showImageGrid();
                }
            }
            else {
                this.activity.sortMode = sortMode;
                this.activity.sortImages();
            }
        }
        else {
            this.activity.sortMode = sortMode;
            comparator = new NameComparator();
            Collections.sort(this.activity.imageItems, comparator);
            this.activity.showImageGrid();
        }
        // The dialog is dismissed for every index, including ones that change nothing.
        this.activity.dialog.dismiss();
    }
}
