package com.lansafen.sbitvideo.NewGallery.activity;

import com.google.android.gms.ads.AdListener;

class PickImageAdListener extends AdListener
{
    final PickImageActivity activity;
    
    PickImageAdListener(final PickImageActivity activity) {
        this.activity = activity;
    }
    
    /**
     * On failure both views are hidden (8 is GONE); a missing view's exception is caught and only
     * logged.
     */
    @Override
    public void onAdFailedToLoad(final int n) {
        try {
            this.activity.findViewById(2131296451).setVisibility(8);
            this.activity.findViewById(2131296460).setVisibility(8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * On load the first view shows and the second becomes INVISIBLE (4), keeping its layout space.
     */
    @Override
    public void onAdLoaded() {
        try {
            this.activity.findViewById(2131296451).setVisibility(0);
            this.activity.findViewById(2131296460).setVisibility(4);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
