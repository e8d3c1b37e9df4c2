package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Applies the last fetched remote config each time the app comes to the foreground
 * (AppLifeCycleObserver calls it with the app's ForegroundListener).
 */
object RemoteConfigActivator {
    @JvmStatic
    fun activate(remoteConfig: FirebaseRemoteConfig, listener: ForegroundListener) {
        remoteConfig.activate()
    }
}
