// Stand-in for Play services' object wrapper (not served), under the name the app's code uses: a
// local object handed across a binder call.
package wrappers

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

class ObjectHandle(@JvmField val value: Any?) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}
