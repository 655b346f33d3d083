/*
 * Mirrors edits of the search field into SimpleSearchView unless updatingText is set: it stores
 * the query, shows the clear button only for non-empty text and the voice button only for empty
 * text, and records lastQuery.
 */
package com.lansafen.sbitvideo.SearchView;

import android.text.TextUtils;
import android.view.View;

class QueryTextWatcher extends TextWatcherAdapter
{
    final SimpleSearchView searchView;
    
    QueryTextWatcher(final SimpleSearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public void onTextChanged(final CharSequence query, final int start, final int before, final int count) {
        if (!this.searchView.updatingText) {
            this.searchView.query = query;
            final boolean empty = TextUtils.isEmpty(query);
            if (!empty) {
                this.searchView.clearButton.setVisibility(View.VISIBLE);
            }
            else {
                this.searchView.clearButton.setVisibility(View.GONE);
            }
            this.searchView.updateVoiceButton(empty);
            // Notifies only on a real change: setting "cat" twice in a row fires one callback.
            if (this.searchView.searchListener != null && !TextUtils.equals(query, this.searchView.lastQuery)) {
                this.searchView.searchListener.onQueryTextChange(query.toString());
            }
            this.searchView.lastQuery = query.toString();
        }
    }
}
