package com.lansafen.sbitvideo.ProgressBar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** The saved state of a CircleProgressBar: its progress. */
public class CircleProgressBar$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CircleProgressBar$SavedState> CREATOR = new ProgressSavedStateCreator();
    int progress;

    CircleProgressBar$SavedState(Parcelable superState) {
        super(superState);
    }

    CircleProgressBar$SavedState(Parcel in, ConstructorAccessMarker marker) {
        super(in);
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(progress);
    }
}
