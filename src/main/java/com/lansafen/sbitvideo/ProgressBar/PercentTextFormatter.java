/*
 * Shows progress as a truncated whole percent of max: 2 of 3 gives "66%".
 */
package com.lansafen.sbitvideo.ProgressBar;

final class PercentTextFormatter implements ProgressTextFormatter {
    private PercentTextFormatter() {
    }

    public CharSequence format(int progress, int max) {
        // 0 of 0 gives "0%".
        return String.format("%d%%", (int) (((float) progress / max) * 100.0f));
    }

    PercentTextFormatter(ConstructorAccessMarker constructorAccessMarker) {
        this();
    }
}
