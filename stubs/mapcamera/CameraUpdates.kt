// Stand-in for the Maps SDK's camera update factory (play-services-maps is not served; the map is a
// renderer and is not rebuilt), under the name the app's code calls: a camera update is the target
// position, wrapped to be handed to the map delegate.
package mapcamera

import com.google.android.gms.maps.model.LatLng
import io.sentry.android.core.internal.util.f_2
import wrappers.ObjectHandle

object CameraUpdates {
    @JvmStatic
    fun forLatLng(target: LatLng): f_2 = f_2(ObjectHandle(target))
}
