package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import com.lansafen.sbitvideo.Service.ImageCreatorService;

/**
 * Restarts image creation for the selected theme from a clean state.
 */
class ThemeResetRunnable implements Runnable {
    final PreviewActivity activity;

    /**
     * Instantiates a new Theme reset runnable.
     *
     * @param previewActivity the activity
     */
    ThemeResetRunnable(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    /**
     * Clears the created images and restarts the image creation for the selected theme.
     */
    @Override
    public void run() {
        // The shared image list is emptied and the selection limit lifted to Integer.MAX_VALUE
        // before the service starts, so the service begins from an empty list.
        AppController.themeChanging = false;
        AppController.imageList.clear();
        this.activity.application.selectionLimit = Integer.MAX_VALUE;
        Intent intent = new Intent(this.activity.getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", this.activity.application.getCurrentTheme());
        this.activity.startService(intent);
    }
}
