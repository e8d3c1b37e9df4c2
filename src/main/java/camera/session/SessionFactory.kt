// Opens the camera kit's session for the app's screens: the caller configures the session settings (the API token,
// and where the camera shows: view stub, preview flag, camera source), then the kit's own session build
// (LensManager -> CameraComponents) makes the session, with the app's id and that token as its application info.
// The kit's remote service is its stand-in channel (stubs/.../RemoteServiceChannel): session configuration and lens
// groups come from the cinema data's snap settings.
package camera.session

import android.content.Context
import com.belrorix.camerakit.internal.ApplicationInfo2
import com.belrorix.camerakit.internal.LensManager
import com.belrorix.camerakit.internal.LibraryInfo
import com.belrorix.camerakit.internal.SessionBuilderSettings
import resource.CloseableResource
import java.util.concurrent.CopyOnWriteArraySet

object SessionFactory {

    fun create(context: Context, configure: (SessionBuilderSettings) -> Any?): CloseableResource {
        val settings = SessionBuilderSettings()
        configure(settings)
        val info = ApplicationInfo2(context.packageName, settings.apiToken ?: "", false, false)
        val builder = LensManager()
        builder.context = context
        builder.context2 = context
        builder.applicationInfo = info
        builder.fileCache = info
        builder.eventSink = LibraryInfo()
        builder.listeners = CopyOnWriteArraySet<Any>()
        builder.components.view = settings.view.viewStub
        builder.components.showPreview = settings.view.showPreview
        return builder.build()
    }
}
