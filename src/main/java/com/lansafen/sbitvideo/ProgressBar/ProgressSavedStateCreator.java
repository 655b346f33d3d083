package com.lansafen.sbitvideo.ProgressBar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CircleProgressBar.SavedState from a parcel; newArray returns an array of nulls.
 */
final class ProgressSavedStateCreator implements Parcelable.Creator<CircleProgressBar.SavedState> {
    @Override
    public CircleProgressBar.SavedState createFromParcel(Parcel parcel) {
        return new CircleProgressBar.SavedState(parcel, null);
    }

    @Override
    public CircleProgressBar.SavedState[] newArray(int size) {
        return new CircleProgressBar.SavedState[size];
    }
}
