package com.lansafen.sbitvideo.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A CheckBox that tells a CheckedChangeCallback when its state changes. */
public class CustomCheckBox extends CheckBox {
    private CheckedChangeCallback callback;

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks or unchecks the box; the platform check mark draws the change. */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && callback != null) {
            callback.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeCallback callback) {
        this.callback = callback;
    }
}
