// Stand-in for the Maps SDK's remote map delegate (play-services-maps is not served; the map is a
// renderer and is not rebuilt), under the name the app's code uses: the binder proxy that map calls
// are written to.
package mapdelegate

import android.os.IBinder
import binder.ServiceProxy

class MapDelegate(remote: IBinder) : ServiceProxy(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate")
