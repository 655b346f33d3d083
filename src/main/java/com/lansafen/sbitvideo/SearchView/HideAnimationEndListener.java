/*
 * End callback that SimpleSearchView.closeSearch passes to AnimHelper.hide; its onAnimationEnd
 * does nothing and returns false.
 */
package com.lansafen.sbitvideo.SearchView;

import helpers.AnimationListener;

import android.view.View;

class HideAnimationEndListener extends AnimationListener
{
    final SimpleSearchView searchView;
    
    HideAnimationEndListener(final SimpleSearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public boolean onAnimationEnd(final View view) {
        return false;
    }
}
