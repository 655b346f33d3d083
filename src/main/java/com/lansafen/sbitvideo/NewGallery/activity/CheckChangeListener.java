/*
 * Checked-change callback that onCreate registers on the beat check box; the beat state itself is
 * switched by BeatEffectToggleListener.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import com.lansafen.sbitvideo.View.CheckedChangeCallback;
import com.lansafen.sbitvideo.View.CustomCheckBox;

class CheckChangeListener implements CheckedChangeCallback {
    CheckChangeListener(PickImageActivity activity) {
        super();
    }

    @Override
    public void onCheckedChanged(CustomCheckBox view, boolean isChecked) {
    }
}
