// Stand-in for Play services' parcel helpers, under the minified name the app's code names (Play
// services is not served in this form): a writes value to parcel as a remote call reads it, a flag
// 1 and the value, or 0 for null.
package ee;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    private d_2() {
    }

    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
