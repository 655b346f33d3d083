/*
 * Told by CustomCheckBox after each real state change, with the new state.
 */
package com.lansafen.sbitvideo.View;

public interface CheckedChangeCallback {
    void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked);
}
