/*
 * A smooth scroller that PortraitVideosFragment uses to bring its grid back to the top, both from
 * the scroll-to-top image and after a sort change. It keeps that image so the snap-preference
 * override can hide it; the fragment argument is not stored.
 */
package app.status.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearSmoothScroller;

class LandscapeProgressScroller extends LinearSmoothScroller {
    final ImageView progressView;

    LandscapeProgressScroller(PortraitVideosFragment portraitVideosFragment, Context context, ImageView imageView) {
        super(context);
        this.progressView = imageView;
    }

    /**
     * This override hides progressView on every call and always returns SNAP_TO_START.
     */
    @Override
    protected int getVerticalSnapPreference() {
        this.progressView.setVisibility(View.GONE);
        return SNAP_TO_START;
    }
}
