/*
 * Stand-in for AppIntro's SliderPage (the library is served only on the old support library).
 * Holds what one intro slide shows.
 */
package com.github.paolorotolo.appintro.model;

public class SliderPage {

    CharSequence title;
    CharSequence description;
    int imageDrawable;
    int bgColor;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public int getBgColor() {
        return bgColor;
    }
}
