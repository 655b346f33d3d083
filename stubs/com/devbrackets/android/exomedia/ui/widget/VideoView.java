/*
 * Stand-in for ExoMedia's VideoView (com.devbrackets.android:exomedia), which the registry serves only in a
 * version that does not run here: the members the app calls, under ExoMedia's names, handing on to
 * android.widget.VideoView.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;
    private int repeatMode;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Any repeat mode other than off (0) plays the media again from the start.
        player.setOnCompletionListener(mediaPlayer -> {
            if (repeatMode != 0) {
                player.seekTo(0);
                player.start();
            }
        });
    }

    public void setVideoURI(Uri uri) {
        player.setVideoURI(uri);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(mediaPlayer -> listener.onPrepared());
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }
}
