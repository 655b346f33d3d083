package com.lansafen.sbitvideo.ProgressBar;

final class PercentTextFormatter implements ProgressTextFormatter {
    private PercentTextFormatter() {
    }

    /**
     * Truncates: 2 of 3 is 66.67, shown as "66%"; 3 of 4 gives "75%".
     */
    public CharSequence format(int i, int i2) {
        return String.format("%d%%", Integer.valueOf((int) (((float) i / i2) * 100.0f)));
    }

    /* synthetic */ PercentTextFormatter(ConstructorAccessMarker constructorAccessMarker) {
        this();
    }
}
