/*
 * Delete-button handler for one tile in the selected-images strip. It removes that tile view,
 * drops its path from the static selectedPaths list and refreshes the count label.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

class RemoveImageListener implements View.OnClickListener {
    final PickImageActivity activity;

    final View itemView;

    final String imagePath;

    RemoveImageListener(PickImageActivity activity, View imageView, String imagePath) {
        super();
        this.activity = activity;
        this.itemView = imageView;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        activity.selectedContainer.removeView(itemView);
        // List.remove(Object) drops only the first equal entry, so when a path was added twice,
        // one entry and this one tile are removed.
        PickImageActivity.selectedPaths.remove(imagePath);
        activity.updateCountText();
    }

}
