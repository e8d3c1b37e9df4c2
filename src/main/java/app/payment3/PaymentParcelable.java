/*
 * Marker type for payment values that are Android Parcelables, adding no members.
 */
package app.payment3;

import android.os.Parcelable;

public interface PaymentParcelable extends Parcelable {
}
