/*
 * Marker interface adding no members to Parcelable, grouping payment types that can be parceled.
 */
package app.payment2;

import android.os.Parcelable;

public interface PaymentParcelable extends Parcelable{
}
