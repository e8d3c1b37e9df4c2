/*
 * Marker interface that extends Android's Parcelable and adds no members of its own.
 */
package app.payment.ui;

import android.os.Parcelable;

public interface PaymentParcelable extends Parcelable {
}
