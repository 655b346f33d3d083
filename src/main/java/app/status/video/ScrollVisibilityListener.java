/*
 * Scroll listener for the portrait video grid in VideoListFragment. It toggles the scroll-to-top
 * button. When asked for more, it loads the next page in the current sort, or it shows a short
 * loading animation once all pages are in. totalCount, pageSize and page are written by
 * VideoPageCallback.
 */
package app.status.video;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lansafen.sbitvideo.R;

import pagination.PaginationListener;
import app.video.VideoUtils;

class ScrollVisibilityListener extends PaginationListener {
    final VideoListFragment fragment;
    final ImageView imageView;

    ScrollVisibilityListener(VideoListFragment fragment, LinearLayoutManager manager, ImageView imageView) {
        super(manager);
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void updateVisibility(int firstVisiblePosition) {
        // The button shows only when the first visible position is at least 3.
        this.imageView.setVisibility(firstVisiblePosition >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreIfNeeded(int currentPage) {
        // With 40 records, a limit of 20 and page 2, 40 is not more than 40, so no request goes
        // out and the strip shows. Before any response both counts are 0, so nothing loads.
        if (this.fragment.totalCount > this.fragment.pageSize * this.fragment.page) {
            this.fragment.loadPage(this.fragment.page + 1, VideoUtils.squareSort);
            return;
        }
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.VISIBLE);
        final Animation loadAnimation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.splash3);
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).startAnimation(loadAnimation);
        new Handler().postDelayed(new PortraitHideProgressTask(this), 2000);
    }
}
