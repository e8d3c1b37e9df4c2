/*
 * Wraps an array of ParcelableConsumer entries so they can travel through a Parcel. Equality,
 * hashing and toString all compare or print element by element through java.util.Arrays.
 * writeToParcel writes the entry count followed by each entry in array order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A parcelable list of entries.
 */
public final class EntryList implements Parcelable {

    public final ParcelableConsumer[] entries;

    /**
     * A varargs call that passes an existing array stores that array itself, so later changes to
     * it show through entries.
     */
    public EntryList(ParcelableConsumer... entries) {
        this.entries = entries;
    }

    public EntryList(ArrayList entries) {
        // Every element of the list must be a ParcelableConsumer, otherwise toArray throws
        // ArrayStoreException.
        this.entries = (ParcelableConsumer[]) entries.toArray(new ParcelableConsumer[0]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EntryList) {
            final EntryList that = (EntryList) other;
            return Arrays.equals(this.entries, that.entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final ParcelableConsumer[] entries = this.entries;
        final int length = entries.length;

        // The count goes first so that a reader knows how many parcelables follow.
        dest.writeInt(length);

        for (final ParcelableConsumer entry : entries) {
            dest.writeParcelable(entry, 0);
        }
    }

}
