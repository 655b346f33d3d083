/*
 * Click handler for the portrait grid's scroll-to-top image: it aims the fragment's shared
 * scroller at position 0 and starts it on the grid layout manager.
 */
package app.status.video;

import android.view.View;

class ScrollToTopClickListener2 implements View.OnClickListener {
    final PortraitVideosFragment fragment;

    ScrollToTopClickListener2(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.scroller.setTargetPosition(0);
        this.fragment.gridManager.startSmoothScroll(this.fragment.scroller);
    }
}
