/*
 * Scroll listener for the landscape video list. It toggles the scroll-to-top button by position.
 * When PaginationListener asks for more, it either requests the next page or briefly shows an
 * animated loading strip. The page counts it compares come from fields that VideoListCallback
 * writes on the fragment.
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

class ListScrollListener extends PaginationListener {
    final LandscapeVideosFragment fragment;
    final ImageView imageView;

    ListScrollListener(LandscapeVideosFragment fragment, LinearLayoutManager layoutManager, ImageView imageView) {
        super(layoutManager);
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void updateVisibility(int firstVisiblePosition) {
        // The button appears from the fourth item on: first visible position 2 hides it, and 3
        // shows it.
        this.imageView.setVisibility(firstVisiblePosition >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreIfNeeded(int currentPage) {
        // With 45 records, a limit of 20 and page 2, 45 > 40, so page 3 loads.
        if (this.fragment.totalRecords > this.fragment.pageSize * this.fragment.page) {
            // Further pages stay in the selected category.
            this.fragment.loadVideos(LandscapeVideosFragment.selectedCategoryId, LandscapeVideosFragment.selectedCategory, this.fragment.page + 1);
            return;
        }
        // No pages remain, so the strip is shown and animated, and HideProgressTask hides it 2000
        // ms later.
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.VISIBLE);
        final Animation loadAnimation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.splash3);
        this.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).startAnimation(loadAnimation);
        new Handler().postDelayed(new HideProgressTask(this), 2000);
    }
}
