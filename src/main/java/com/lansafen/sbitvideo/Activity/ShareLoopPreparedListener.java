package com.lansafen.sbitvideo.Activity;

import android.media.MediaPlayer;

/** The made video plays over and over. */
class ShareLoopPreparedListener implements MediaPlayer.OnPreparedListener {

    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
