/*
 * Click handler that sends VideoListFragment's list back to position 0 by aiming the fragment's
 * smooth scroller at 0 and starting it on the fragment's layout manager.
 */
package app.status.video;

import android.view.View;

class PortraitScrollToTopClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    PortraitScrollToTopClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.smoothScroller.setTargetPosition(0);
        this.fragment.layoutManager.startSmoothScroll(this.fragment.smoothScroller);
    }
}
