/*
 * Empty abstract Parcelable base for models, with no members of its own.
 */
package app.session;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
