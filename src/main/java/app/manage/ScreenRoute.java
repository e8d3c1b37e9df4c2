/*
 * Marker for screen routes, which must be Parcelable.
 */
package app.manage;

import android.os.Parcelable;

public interface ScreenRoute extends Parcelable {
}
