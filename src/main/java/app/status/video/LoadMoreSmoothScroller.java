/*
 * Smooth scroller for the landscape list that lands the target item at the top and hides a given
 * image view on the way.
 */
package app.status.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearSmoothScroller;

class LoadMoreSmoothScroller extends LinearSmoothScroller {
    final ImageView progressView;

    LoadMoreSmoothScroller(LandscapeVideosFragment fragment, Context context, ImageView progressView) {
        super(context);
        this.progressView = progressView;
    }

    // hides the view and snaps the target item to the start
    @Override
    protected int getVerticalSnapPreference() {
        // The scroller asks for this while a smooth scroll runs, so the view is hidden during the
        // scroll.
        this.progressView.setVisibility(View.GONE);
        return SNAP_TO_START;
    }
}
