/*
 * Marker interface for checkout models that must be Android Parcelable.
 */
package app.checkout2;

import android.os.Parcelable;

public interface CheckoutParcelable extends Parcelable {
}
