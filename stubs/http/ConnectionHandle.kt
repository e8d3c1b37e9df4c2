// Stand-in for a minified holder of an open connection, under the name the app's code names. Only what
// app.service2.ServiceHelper uses.
package http

import java.net.HttpURLConnection

/** An open HTTP [connection], with the [kind] of use it was opened for. */
class ConnectionHandle(@JvmField val connection: HttpURLConnection, @JvmField val kind: Int)
