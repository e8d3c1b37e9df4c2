/*
 * On each lifecycle start event, if the weakly held foreground listener is still alive, hands the
 * Firebase Remote Config singleton and that listener to RemoteConfigActivator.
 */
package com.cytatro.cytatro.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ForegroundListener
import config.RemoteConfigActivator
import java.lang.ref.WeakReference

class AppLifeCycleObserver(private val handler: WeakReference<ForegroundListener>) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        // The weak reference lets the listener be collected; once it has been, later start events
        // do nothing.
        val listener = handler.get()
        if (listener != null) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            RemoteConfigActivator.activate(remoteConfig, listener)
        }
    }
}
