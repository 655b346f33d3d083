/* Stand-in for ExoMedia's OnPreparedListener (see ui/widget/VideoView.java): told when the media is ready to play. */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
