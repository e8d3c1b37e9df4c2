// Stand-in for a minified factory, under the name the app's code names. Only what
// app.notifications.NotificationParams uses.
package providers

/** Makes a value. */
interface ValueFactory {
    fun create(): Any
}
