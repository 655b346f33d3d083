/*
 * Once the player is prepared, copies its duration into the shared AudioInfo and then stops the
 * player. The loader argument is not kept.
 */
package com.lansafen.sbitvideo.Activity;

import android.media.MediaPlayer;

import model.AudioInfo;

class TempAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioInfo audioInfo;

    TempAudioPreparedListener(AudioFileLoader audioFileLoader, AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.audioInfo.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
    }
}
