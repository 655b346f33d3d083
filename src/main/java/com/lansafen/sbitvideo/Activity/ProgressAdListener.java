/*
 * Ad listener for ProgressActivity that ignores load failures and keeps no activity reference.
 */
package com.lansafen.sbitvideo.Activity;

import com.google.android.gms.ads.AdListener;

 class ProgressAdListener extends AdListener{
    ProgressAdListener(ProgressActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
