package app.state;

import android.os.Parcelable;

/**
 * Abstract base adding nothing to Parcelable, so subclasses supply every parcel method.
 */
public abstract class ParcelableBase implements Parcelable {
}
