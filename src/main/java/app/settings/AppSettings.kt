package app.settings

/** The app's settings, told of each settings event posted for them. */
open class AppSettings {
    val applied = ArrayList<Any?>()

    open fun apply(payload: Any?) {
        applied.add(payload)
    }
}
