// Stand-ins for the payment SDK's screen starters: one through a registered launcher, one through a host.
package starter

import android.content.Intent

class LauncherStarter(@JvmField val launcher: androidx.activity.result.ActivityResultLauncher<Intent>) {
    fun start(intent: Intent) = launcher.launch(intent)
}

class HostStarter(@JvmField val host: host.StarterHost, @JvmField val config: Any?) {
    fun start(intent: Intent, requestCode: Int) = host.startForResult(intent, requestCode)
}
