/*
 * Callbacks from SimpleSearchView; true from onQueryTextSubmit keeps the search open.
 */
package com.lansafen.sbitvideo.SearchView;

public interface SearchListener {
    boolean onClear();

    boolean onQueryTextChange(String newText);

    boolean onQueryTextSubmit(String query);
}
