/*
 * Abstract base for types that implement Android's Parcelable, adding no members.
 */
package parcel;

import android.os.Parcelable;

public abstract class ParcelHolder implements Parcelable {
}
