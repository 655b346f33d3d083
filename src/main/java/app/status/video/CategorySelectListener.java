/*
 * Reacts to a category pick in LandscapeVideosFragment: it empties the shared video list, shows
 * the loading view, scrolls back to the top and requests page 1 of the chosen category.
 */
package app.status.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.videolist.CategoryClickListener;

class CategorySelectListener implements CategoryClickListener {
    final LinearLayoutManager layoutManager;
    final LandscapeVideosFragment fragment;
    final LinearSmoothScroller scroller;

    CategorySelectListener(LandscapeVideosFragment fragment, LinearSmoothScroller scroller, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.scroller = scroller;
        this.layoutManager = layoutManager;
    }

    //Called when a category is picked: clears the list and loads its first page
    @Override
    public void onCategorySelected(int categoryId, String categoryName) {
        this.fragment.isLoading = true;
        // The recycler stays hidden behind the loading layout until VideoListCallback shows it
        // again on a non-empty response.
        this.fragment.videoRecycler.setVisibility(View.GONE);
        this.fragment.loadingLayout.setVisibility(View.VISIBLE);
        // Clearing first means the new page replaces the old category's videos instead of being
        // appended to them, and the adapter is told so the grid empties at once.
        LandscapeVideosFragment.videos.clear();
        this.fragment.videoAdapter.notifyDataSetChanged();
        this.scroller.setTargetPosition(0);
        this.layoutManager.startSmoothScroll(this.scroller);
        // selectedCategoryId and selectedCategory are static, so ListScrollListener requests later pages for
        // this category.
        LandscapeVideosFragment.selectedCategoryId = categoryId;
        LandscapeVideosFragment.selectedCategory = categoryName;
        this.fragment.loadVideos(LandscapeVideosFragment.selectedCategoryId, LandscapeVideosFragment.selectedCategory, 1);
    }
}
