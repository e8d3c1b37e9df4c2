package dispatch

import vm.HistoryEntry
import javax.net.ssl.HttpsURLConnection

/** Connection callbacks that share this class; classId chooses the job. */
class ConnectionSetup(@JvmField val classId: Int) {
    operator fun invoke(connection: HttpsURLConnection, request: HistoryEntry) {
        when (classId) {
            // Prepares a connection of the card payment API for its request.
            16 -> {
                connection.connectTimeout = 30_000
                connection.readTimeout = 80_000
                connection.useCaches = false
                connection.doInput = true
            }
            else -> throw IllegalArgumentException("Unknown ConnectionSetup $classId")
        }
    }
}
