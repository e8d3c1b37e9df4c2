/*
 * Abstract Parcelable base with no members; PaymentError extends it.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentOption implements Parcelable {}
