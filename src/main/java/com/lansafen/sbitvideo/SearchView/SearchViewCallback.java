package com.lansafen.sbitvideo.SearchView;

/**
 * Notified of the search bar's animations.
 */
public interface SearchViewCallback {
}
