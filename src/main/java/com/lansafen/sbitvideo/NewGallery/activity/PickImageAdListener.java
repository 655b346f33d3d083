package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PickImageAdListener extends AdListener
{
    final PickImageActivity activity;
    
    PickImageAdListener(final PickImageActivity activity) {
        this.activity = activity;
    }
    
    /**
     * On failure both views are hidden; a missing view's exception is caught and only
     * logged.
     */
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        try {
            this.activity.findViewById(2131296451).setVisibility(View.GONE);
            this.activity.findViewById(2131296460).setVisibility(View.GONE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * On load the first view shows and the second becomes INVISIBLE, keeping its layout space.
     */
    @Override
    public void onAdLoaded() {
        try {
            this.activity.findViewById(2131296451).setVisibility(View.VISIBLE);
            this.activity.findViewById(2131296460).setVisibility(View.INVISIBLE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
