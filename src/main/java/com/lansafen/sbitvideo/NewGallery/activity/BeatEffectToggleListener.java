/*
 * Click handler for the beat row that flips the custom check box, its label text and the static
 * PickImageActivity.beatEffectEnabled flag together, so all three stay in step.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;
import android.widget.TextView;

import com.lansafen.sbitvideo.View.CustomCheckBox;

class BeatEffectToggleListener implements View.OnClickListener {
    final CustomCheckBox checkBox;

    final TextView statusText;

    /**
     * The activity argument is not kept; only the box and the label are stored.
     */
    BeatEffectToggleListener(PickImageActivity activity, CustomCheckBox checkBox, TextView statusText) {
        super();
        this.checkBox = checkBox;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View view) {
        // The current checked state sets the direction: a checked box turns everything off, an
        // unchecked one turns everything on.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false, true);
            statusText.setText("Beat Effect Disable");
            PickImageActivity.beatEffectEnabled = false;
            return;
        }
        checkBox.setChecked(true, true);
        statusText.setText("Beat Effect Enable");
        PickImageActivity.beatEffectEnabled = true;
    }
}
