package com.lansafen.sbitvideo.SearchView;

/**
 * Notified of the search bar's animations; nothing registers one.
 */
public interface SearchViewCallback {
}
