package com.lansafen.sbitvideo.NewGallery.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lansafen.sbitvideo.R;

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
            this.activity.findViewById(R.id.adMobView).setVisibility(View.GONE);
            this.activity.findViewById(R.id.load_ad).setVisibility(View.GONE);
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
            this.activity.findViewById(R.id.adMobView).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.load_ad).setVisibility(View.INVISIBLE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
