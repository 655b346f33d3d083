/*
 * When a MediaPlayer reports it is prepared, this copies the player's duration, in milliseconds,
 * into the shared AudioInfo and then stops the player.
 */
package com.lansafen.sbitvideo.Activity;

import android.media.MediaPlayer;

import model.AudioInfo;

class DownloadedAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioInfo audioInfo;

    DownloadedAudioPreparedListener(AudioFileLoader audioFileLoader, AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.audioInfo.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
    }
}
