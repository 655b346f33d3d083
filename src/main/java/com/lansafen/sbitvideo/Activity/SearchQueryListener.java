package com.lansafen.sbitvideo.Activity;

import app.video.VideoUtils;

/**
 * Handles submitted search queries. onClear and onQueryTextChange return false and change no
 * results.
 */
class SearchQueryListener implements com.lansafen.sbitvideo.SearchView.SearchListener {
    final SearchdataActivity activity;

    /**
     * Instantiates a new Search query listener.
     *
     * @param searchdataActivity the activity
     */
    SearchQueryListener(SearchdataActivity searchdataActivity) {
        this.activity = searchdataActivity;
    }

    /**
     * On clear boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean onClear() {
        return false;
    }

    /**
     * On query text change boolean.
     *
     * @param query the query text
     * @return the boolean
     */
    @Override
    public boolean onQueryTextChange(String query) {
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("Text changed:");
        stringBuilder.append(query);
        stringBuilder.toString();
        return false;
    }

    /**
     * Clears the results and starts a new search from the first page.
     *
     * @param query the query text
     * @return the boolean
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Starts a fresh search. Results are cleared and the adapter refreshed before loading, so
        // old results never mix with new ones.
        StringBuilder stringBuilder;
        this.activity.searchView.clearFocus();
        SearchdataActivity.searchResults.clear();
        this.activity.adapter.notifyDataSetChanged();
        // The pagination listener is reset before re-attaching, so paging restarts. The search
        // always loads page "1" with the current sort.
        this.activity.loadMoreListener.setCurrentPage(0);
        this.activity.resultList.addOnScrollListener(this.activity.loadMoreListener);
        this.activity.showLoading();
        this.activity.loadSearchResults(query, "1", VideoUtils.currentSort);
        stringBuilder = new StringBuilder("");
        stringBuilder.append("Submit:");
        stringBuilder.append(query);
        stringBuilder.toString();
        // Returning true marks the submit as handled.
        return true;
    }
}
