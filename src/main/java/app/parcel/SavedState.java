/*
 * Marker type: a Parcelable that declares no members of its own.
 */
package app.parcel;

import android.os.Parcelable;

public interface SavedState extends Parcelable {}
