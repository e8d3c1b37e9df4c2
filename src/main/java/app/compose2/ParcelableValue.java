/*
 * Abstract base for Android Parcelable values; concrete subclasses must implement the Parcelable
 * methods.
 */
package app.compose2;

import android.os.Parcelable;

public abstract class ParcelableValue implements Parcelable {
}
