/*
 * Marker type for state objects that travel through an Android Parcel.
 */
package app.sheet.di;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {}
