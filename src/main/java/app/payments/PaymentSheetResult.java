/*
 * Abstract Parcelable base type with no members; subclasses define everything.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentSheetResult implements Parcelable {}
