package com.lansafen.sbitvideo.ProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A round progress bar: a light grey ring, the progress as a blue arc over it, and the formatter's
 * text ("42%") in the middle.
 */
public class CircleProgressBar extends ProgressBar {
    private static final int PROGRESS_COLOR = 0xFF1E88E5;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final ProgressTextFormatter formatter = new PercentTextFormatter(null);

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one: the default style only spins.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Blue reads both on the white rows and on the preview's dark bar.
        textPaint.setColor(PROGRESS_COLOR);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        bounds.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2, getPaddingLeft() + size - stroke / 2, getPaddingTop() + size - stroke / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(PROGRESS_COLOR);
        canvas.drawArc(bounds, -90, 360f * getProgress() / getMax(), false, ringPaint);
        textPaint.setTextSize(size / 4);
        canvas.drawText(formatter.format(getProgress(), getMax()).toString(), bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /** The saved state of a CircleProgressBar: its progress. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new ProgressSavedStateCreator();
        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ConstructorAccessMarker marker) {
            super(in);
            progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }
    }
}
