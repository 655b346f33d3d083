/*
 * Callbacks sent by VerticalSlidingPanel.setExpanded: a slide offset of 0 or 1, then expanded or
 * collapsed.
 */
package com.lansafen.sbitvideo.View;

import android.view.View;

/** Told how a VerticalSlidingPanel moves. */
public interface PanelStateListener {
    void onPanelSlide(View panel, float slideOffset);

    void onPanelExpanded(View panel);

    void onPanelCollapsed(View panel);

    void onPanelAnchored(View panel);

    void onPanelHidden(View panel);
}
