package com.lansafen.sbitvideo.ProgressBar;

/**
 * Declares no methods; PercentTextFormatter implements it with format(int, int).
 */
public interface ProgressTextFormatter {
}
