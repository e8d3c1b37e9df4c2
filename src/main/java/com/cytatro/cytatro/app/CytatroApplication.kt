package com.cytatro.cytatro.app

import android.app.Application
import config.ForegroundListener
import startup.AppStartup

/**
 * The app's application class (named in the manifest): AppStartup sets the app going.
 */
class CytatroApplication : Application(), ForegroundListener {

    lateinit var startup: AppStartup

    override fun onCreate() {
        super.onCreate()
        startup = AppStartup(this)
    }
}
