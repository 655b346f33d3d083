/*
 * Seek-bar listener whose constructor ignores its arguments and whose onSeekChanged does nothing.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Context;

import com.lansafen.sbitvideo.View.AbstractTextView;
import com.lansafen.sbitvideo.View.SeekBarListener;

 class ProgressSeekListener implements SeekBarListener{
    public ProgressSeekListener(ProgressActivity activity, Context context){

    }

    @Override
    public void onSeekChanged(AbstractTextView view) {
    }
}
