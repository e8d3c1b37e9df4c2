// Stand-in for a minified holder of default configuration, under the name the app's code names. Only what
// app.notifications.NotificationParams uses.
package defaults

/** A configuration's defaults. */
class ConfigDefaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ConfigDefaults()
    }
}
