package com.lansafen.sbitvideo.View;

import android.view.View;

/** A tap on the drag view slides the panel up, or back, while sliding is enabled. */
class DragViewClickListener implements View.OnClickListener {
    final VerticalSlidingPanel panel;

    DragViewClickListener(VerticalSlidingPanel verticalSlidingPanel) {
        this.panel = verticalSlidingPanel;
    }

    public void onClick(View view) {
        if (this.panel.slidingEnabled) {
            this.panel.setExpanded(!this.panel.isExpanded());
        }
    }
}
