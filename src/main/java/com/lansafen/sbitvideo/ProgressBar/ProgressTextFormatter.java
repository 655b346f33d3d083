package com.lansafen.sbitvideo.ProgressBar;

/**
 * The text a CircleProgressBar shows for its progress; PercentTextFormatter gives "42%".
 */
public interface ProgressTextFormatter {
    CharSequence format(int progress, int max);
}
