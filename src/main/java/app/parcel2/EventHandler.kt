package app.parcel2

import app.settings.AppSettings

/** A settings event: run on the bus's thread, it hands [payload] to [settings]. */
class EventHandler(val settings: AppSettings, val payload: Any?) : Runnable {
    override fun run() {
        settings.apply(payload)
    }
}
