package app.parcel2

import app.settings.AppSettings

/** A settings event: run on the bus's thread, it hands [payload] to [settings]. */
class EventHandler(val settings: AppSettings, val payload: Any?) : Runnable {
    /** Told of edit statuses handed to this handler (app.dispatch2.FunctionReferenceAdapter case 18). */
    lateinit var listener: app.edit.EditStatusListener

    override fun run() {
        settings.apply(payload)
    }
}
