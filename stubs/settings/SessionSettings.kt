// Stand-in for the analytics SDK's per-install settings, under the name the app's code names (the
// analytics service is not rebuilt): an anonymous id made once per process.
package settings

import android.content.Context
import java.util.UUID

class SessionSettings private constructor(@JvmField val anonymousId: String) {
    companion object {
        private val shared by lazy { SessionSettings(UUID.randomUUID().toString()) }

        @JvmStatic
        fun fromContext(context: Context?): SessionSettings = shared
    }
}
