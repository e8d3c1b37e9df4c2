package config

/**
 * Held weakly by AppLifeCycleObserver, which hands it to RemoteConfigActivator each time the app
 * comes to the foreground; CytatroApplication is the one the app registers.
 */
interface ForegroundListener
