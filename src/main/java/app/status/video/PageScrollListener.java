/*
 * Reacts to scrolling in PortraitVideosFragment's grid. It shows the scroll-to-top image once the
 * first visible position is 3 or more. When asked to load more, it either requests the next page
 * or, if every record is loaded, flashes an animated strip that HideProgressTask2 hides 2000 ms
 * later.
 */
package app.status.video;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lansafen.sbitvideo.R;

import app.video.VideoUtils;
import pagination.PaginationListener;
import util.StringUtils;

class PageScrollListener extends PaginationListener {
    final PortraitVideosFragment fragment;
    final ImageView loaderView;

    PageScrollListener(PortraitVideosFragment portraitVideosFragment, LinearLayoutManager linearLayoutManager, ImageView imageView) {
        super(linearLayoutManager);
        this.fragment = portraitVideosFragment;
        this.loaderView = imageView;
    }

    @Override
    public void updateVisibility(int firstVisiblePosition) {
        this.loaderView.setVisibility(firstVisiblePosition >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreIfNeeded(int page) {
        // more records remain on the server: request the next page
        if (this.fragment.totalRecords > this.fragment.pageLimit * this.fragment.pageNumber) {
            this.fragment.loadVideos(StringUtils.concat("", this.fragment.pageNumber + 1), VideoUtils.portraitSort);
            return;
        }
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.VISIBLE);
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.splash3));
        new Handler().postDelayed(new HideProgressTask2(this), 2000);
    }
}
