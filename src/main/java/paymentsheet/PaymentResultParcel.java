/*
 * Parcelable marker type for payment results that adds no methods.
 */
package paymentsheet;

import android.os.Parcelable;

public interface PaymentResultParcel extends Parcelable {}
