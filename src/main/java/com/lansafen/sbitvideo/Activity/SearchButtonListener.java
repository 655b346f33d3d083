package com.lansafen.sbitvideo.Activity;

import android.view.View;

/**
 * Resets the load-more listener's page and re-attaches it to the list. A submitted search performs
 * the same two steps.
 */
class SearchButtonListener implements View.OnClickListener {
    final SearchdataActivity activity;

    /**
     * Instantiates a new Search button listener.
     *
     * @param searchdataActivity the activity
     */
    SearchButtonListener(SearchdataActivity searchdataActivity) {
        this.activity = searchdataActivity;
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {
        this.activity.loadMoreListener.setCurrentPage(0);
        this.activity.resultList.addOnScrollListener(this.activity.loadMoreListener);
    }
}
