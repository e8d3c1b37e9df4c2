/*
 * Abstract Parcelable base type that declares no members of its own.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentSource implements Parcelable {}
