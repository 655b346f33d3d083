package com.lansafen.sbitvideo.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout of two children: the main content, and a panel over it of which only the drag view
 * shows while collapsed. A tap on the drag view slides the panel up over the content, or back.
 */
public class VerticalSlidingPanel extends FrameLayout {
    private View dragView;
    boolean slidingEnabled = true;
    private boolean expanded;
    private PanelStateListener listener;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void setDragView(View view) {
        dragView = view;
        dragView.setOnClickListener(new DragViewClickListener(this));
    }

    public void setPanelStateListener(PanelStateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapsePanel() {
        setExpanded(false);
    }

    void setExpanded(boolean expand) {
        expanded = expand;
        View panel = getChildAt(1);
        placePanel();
        if (listener != null) {
            listener.onPanelSlide(panel, expand ? 1 : 0);
            if (expand) {
                listener.onPanelExpanded(panel);
            } else {
                listener.onPanelCollapsed(panel);
            }
        }
    }

    private void placePanel() {
        View panel = getChildAt(1);
        int collapsedHeight = dragView == null ? 0 : dragView.getHeight();
        panel.setTranslationY(expanded ? 0 : Math.max(0, panel.getHeight() - collapsedHeight));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePanel();
    }
}
