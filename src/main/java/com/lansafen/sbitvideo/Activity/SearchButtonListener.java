package com.lansafen.sbitvideo.Activity;

import android.view.View;

/**
 * Calls c(0) on the load-more listener and passes it to the layout manager's b(). A submitted
 * search performs the same two steps.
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
        this.activity.loadMoreListener.c(0);
        this.activity.layoutManager.b(this.activity.loadMoreListener);
    }
}
