package com.lansafen.sbitvideo.Activity;

import android.view.View;
import android.widget.AdapterView;

import app.video.VideoUtils;

/**
 * Listener for sort category selection
 */
class SearchCategoryListener implements AdapterView.OnItemSelectedListener {
    final SearchdataActivity activity;

    SearchCategoryListener(SearchdataActivity activity) {
        this.activity = activity;
    }

    /**
     * Reload the search results with the selected sort order
     *
     * @param parent   sort selector
     * @param view     selected view
     * @param position index of the selected sort value
     * @param id       row id of the selected item
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The position indexes sortValues directly, so the selector must list exactly as many
        // entries as sortValues.
        VideoUtils.currentSort = VideoUtils.sortValues[position];
        this.activity.showLoading();
        // Old results are dropped and the adapter notified before reloading, so no stale rows
        // show.
        SearchdataActivity.searchResults.clear();
        this.activity.adapter.notifyDataSetChanged();
        // The page counter is reset to zero and the scroll listener re-added, so paging starts
        // over under the new sort.
        this.activity.loadMoreListener.setCurrentPage(0);
        this.activity.resultList.addOnScrollListener(this.activity.loadMoreListener);
        // The reload always asks for page "1" of the current tag.
        this.activity.loadSearchResults(this.activity.searchTag, "1", VideoUtils.currentSort);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
