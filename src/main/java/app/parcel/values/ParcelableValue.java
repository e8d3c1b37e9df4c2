/*
 * Marker type for values that can be written to an Android Parcel.
 */
package app.parcel.values;

import android.os.Parcelable;

public interface ParcelableValue extends Parcelable {}
