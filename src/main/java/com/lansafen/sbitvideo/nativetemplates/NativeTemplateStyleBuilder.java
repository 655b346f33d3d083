/*
 * A builder whose build() returns the background drawable itself, for TemplateView.setStyles; it
 * is null if none was set.
 */
package com.lansafen.sbitvideo.nativetemplates;

import android.graphics.drawable.Drawable;

/** The style of a TemplateView: its background. */
public class NativeTemplateStyleBuilder {
    private Drawable background;

    public NativeTemplateStyleBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable build() {
        return background;
    }
}
