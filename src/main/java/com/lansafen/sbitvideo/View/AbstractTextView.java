package com.lansafen.sbitvideo.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that animates its text; it tells a SeekBarListener when an animation ends. */
public abstract class AbstractTextView extends TextView {
    public AbstractTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
