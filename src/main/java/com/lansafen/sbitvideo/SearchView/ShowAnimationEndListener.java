/*
 * End callback that SimpleSearchView.openSearch passes to AnimHelper.reveal; its onAnimationEnd
 * does nothing and returns false.
 */
package com.lansafen.sbitvideo.SearchView;

import helpers.AnimationListener;

import android.view.View;

class ShowAnimationEndListener extends AnimationListener
{
    final SimpleSearchView searchView;
    
    ShowAnimationEndListener(final SimpleSearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public boolean onAnimationEnd(final View view) {
        return false;
    }
}
