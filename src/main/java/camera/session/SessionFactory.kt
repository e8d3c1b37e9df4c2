// Plain stand-in for the camera kit's session build. The kit's own build (LensManager / BaseSessionBuilder ->
// CameraComponents) compiles and builds its graph, but the session's lenses component then needs the session
// configuration and the lens catalogue from the kit's remote service, which has no stand-in here, so no engine
// starts: the caller's configure still runs on the session settings (token, camera source, view stub), and the
// session handed back is the kit's no-op one, which serves no lenses and closes with nothing to release.
package camera.session

import android.content.Context
import com.belrorix.camerakit.internal.NoOpCloseable9
import com.belrorix.camerakit.internal.zv
import resource.CloseableResource

object SessionFactory {

    fun create(context: Context, configure: (zv) -> Any?): CloseableResource {
        configure(zv())
        return NoOpCloseable9.INSTANCE
    }
}
