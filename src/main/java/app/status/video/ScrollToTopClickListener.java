/*
 * Click handler for the scroll-to-top button, which smooth-scrolls the landscape list back to its
 * first item.
 */
package app.status.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

class ScrollToTopClickListener implements View.OnClickListener {
    final LinearLayoutManager layoutManager;
    final LinearSmoothScroller scroller;

    ScrollToTopClickListener(LandscapeVideosFragment fragment, LinearSmoothScroller scroller, LinearLayoutManager layoutManager) {
        this.scroller = scroller;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View view) {
        // The target is set on every click because the same scroller object is reused across
        // clicks.
        this.scroller.setTargetPosition(0);
        this.layoutManager.startSmoothScroll(this.scroller);
    }
}
