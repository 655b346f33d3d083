/*
 * Draws one line of text, the music file's name and length, at the view's vertical middle. The
 * audio info is read from the app controller on each draw, so refresh only invalidates, and a new
 * track shows on the next frame.
 */
package com.lansafen.sbitvideo.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansafen.sbitvideo.Activity.AppController;

import java.util.Locale;

import model.AudioInfo;

/** Shows the slideshow's music: its name and length, once initialized. */
public class WaveformView extends View {
    /**
     * Nothing is drawn until initialize() sets this.
     */
    public boolean isInitialized;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 scaled by screen density, so the text keeps one physical size across densities.
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void initialize() {
        isInitialized = true;
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AudioInfo audio = AppController.instance.getAudioInfo();
        if (isInitialized && audio != null) {
            // Duration is taken as milliseconds: 185000 gives 3:05 (185000 / 60000 = 3, 185000 /
            // 1000 % 60 = 5).
            canvas.drawText(String.format(Locale.US, "%s  %d:%02d", new java.io.File(audio.path).getName(),
                    audio.duration / 60000, audio.duration / 1000 % 60), 0, getHeight() / 2f, paint);
        }
    }
}
