/*
 * Connects the shared search view to TabActivity. Submitting a query clears the view's focus,
 * opens a search for that text and returns true to mark the event as handled. Clear and
 * text-change events return false and change nothing.
 */
package com.lansafen.sbitvideo.Activity;

import com.lansafen.sbitvideo.SearchView.SearchListener;

class SearchQueryListener2 implements SearchListener {
    final TabActivity activity;
    SearchQueryListener2(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClear() {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String message = "Text changed:" + newText;
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        TabActivity.searchView.clearFocus();
        this.activity.openSearch(query);
        String message = "Submit:" + query;
        return true;
    }


}
