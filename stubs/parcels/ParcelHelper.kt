// Stand-in for Play services' parcel helper (minified in the code; not served), under the name the
// app's code calls.
package parcels

import android.os.IInterface
import android.os.Parcel

object ParcelHelper {
    @JvmStatic
    fun writeInterface(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
