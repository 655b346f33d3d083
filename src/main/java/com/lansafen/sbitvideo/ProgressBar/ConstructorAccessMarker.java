/*
 * Empty type whose only use shown is PercentTextFormatter's constructor parameter.
 */
package com.lansafen.sbitvideo.ProgressBar;

class ConstructorAccessMarker {
}
