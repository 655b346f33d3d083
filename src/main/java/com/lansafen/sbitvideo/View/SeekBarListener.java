package com.lansafen.sbitvideo.View;

/** Told when the text animation of an AbstractTextView has ended. */
public interface SeekBarListener {
    void onSeekChanged(AbstractTextView view);
}
