/*
 * Rebuilds SimpleSearchView.SavedState objects from parcels when the framework restores the view's
 * state.
 */
package com.lansafen.sbitvideo.SearchView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SimpleSearchView.SavedState from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<SimpleSearchView.SavedState> {
    @Override
    public SimpleSearchView.SavedState createFromParcel(Parcel parcel) {
        return new SimpleSearchView.SavedState(parcel, null);
    }

    @Override
    public SimpleSearchView.SavedState[] newArray(int size) {
        // Returns an array of the given size with every element null, as Parcelable.Creator
        // expects.
        return new SimpleSearchView.SavedState[size];
    }
}
