package com.lansafen.sbitvideo.Activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lansafen.sbitvideo.R;

import util.StringUtils;
import pagination.PaginationListener;
import app.video.VideoUtils;

/**
 * Pages search results as the list scrolls and toggles the scroll-to-top image.
 */
class LoadMoreScrollListener extends PaginationListener {

    final SearchdataActivity activity;

    final ImageView imageView;

    LoadMoreScrollListener(SearchdataActivity searchdataActivity, LinearLayoutManager linearLayoutManager, ImageView imageView) {
        super(linearLayoutManager);
        this.activity = searchdataActivity;
        this.imageView = imageView;
    }

    // Loads the next page while more remain; otherwise briefly shows the bottom notice.
    @Override
    public void loadMoreIfNeeded(int page) {
        // More pages remain while lastPage exceeds totalPages times currentPage. Example: lastPage
        // 45, totalPages 10 and currentPage 4 gives 45 > 40, so page 5 is requested. At
        // currentPage 5, 45 > 50 fails and the notice shows. The incoming page is always replaced by
        // currentPage + 1.
        if (this.activity.lastPage > this.activity.totalPages * this.activity.currentPage) {
            page = this.activity.currentPage + 1;
            this.activity.loadSearchResults(this.activity.searchTag, StringUtils.concat("", page), VideoUtils.currentSort);
            return;
        }
        this.activity.findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in_out);
        this.activity.findViewById(R.id.bottomLayout).startAnimation(animation);
        // The notice is hidden 2000 ms after it fades in.
        new Handler().postDelayed(new HideAnimationRunnable(this), 2000);
    }

    @Override
    public void updateVisibility(int firstVisiblePosition) {
        // The image is visible from position 3 onward and gone below that.
        if (firstVisiblePosition >= 3) {
            this.imageView.setVisibility(View.VISIBLE);
        } else {
            this.imageView.setVisibility(View.GONE);
        }
    }
}
