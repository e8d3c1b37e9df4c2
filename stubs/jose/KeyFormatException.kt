// Stand-in for a JOSE library's key error, under the name the app's code names (the library is not on the
// class path). Only what app.notifications.NotificationParams uses.
package jose

/** A key could not be read or made. */
class KeyFormatException(message: String?, cause: Throwable? = null) : Exception(message, cause)
