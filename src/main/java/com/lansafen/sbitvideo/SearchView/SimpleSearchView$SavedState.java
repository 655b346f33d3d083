package com.lansafen.sbitvideo.SearchView;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SimpleSearchView$SavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator CREATOR;
    int animationDuration;
    boolean restoreQuery;
    boolean searchOpen;
    String voicePrompt;
    String query;

    /**
     * Reads in the same order writeToParcel writes: query, searchOpen, animationDuration,
     * voicePrompt, restoreQuery. Changing one order without the other breaks restore.
     */
    SimpleSearchView$SavedState(final Parcel parcel, final QueryTextWatcher queryTextWatcher) {
        super(parcel);
        this.query = parcel.readString();
        this.searchOpen = (parcel.readInt() == 1);
        this.animationDuration = parcel.readInt();
        this.voicePrompt = parcel.readString();
        this.restoreQuery = (parcel.readInt() == 1);
    }

    SimpleSearchView$SavedState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.query);
        // Booleans travel as ints; only 1 reads back as true.
        parcel.writeInt(this.searchOpen ? 1 : 0);
        parcel.writeInt(this.animationDuration);
        parcel.writeString(this.voicePrompt);
        parcel.writeInt(this.restoreQuery ? 1 : 0);
    }

    static {
        // Parcelable requires this static CREATOR field.
        CREATOR = new SavedStateCreator();
    }
}
