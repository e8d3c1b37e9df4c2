/*
 * Empty abstract base that adds nothing beyond the Android Parcelable contract.
 */
package app.session;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
