/*
 * Contract for a video player: it chooses content by Uri or MediaSource, drives playback and
 * looping, reports position, duration and buffering, forwards touch and player events, and is
 * released when done.
 */
package media;

import source.MediaSource;

import events.PlayerEventListener;

import android.net.Uri;
import android.view.View;

public interface PlaybackControl {
    void setTrackEnabled(int rendererIndex, boolean enabled);
    void setVideoUri(Uri videoUri);
    void start();
    void pause();
    void seekTo(long positionMs);
    void setRepeatMode(int repeatMode);
    void setLooping(boolean looping);
    void setMuted(boolean muted);
    boolean isPlaying();
    long getCurrentPosition();
    long getDuration();
    int getBufferedPercentage();
    void release();
    void setVideoScale(int width, int height, float scale);
    void setOnTouchListener(View.OnTouchListener listener);
    void setEventListener(PlayerEventListener listener);
    void setMediaSource(MediaSource mediaSource);
}
