// Stand-in for the app-session part of the embedded analytics SDK, under the names the app's code
// names (that service is not rebuilt): the stored session data and the generator of new sessions.
package sessions

import java.util.UUID

/** One app session: its id, the first session's id, and how many came before it. */
data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int)

/** Makes the session that follows [previous] (the first one when it is null). */
class SessionGenerator {
    fun generate(previous: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(id, previous?.firstSessionId ?: id, (previous?.sessionIndex ?: -1) + 1)
    }
}

/** What the session data store keeps: the session and, when known, the cache duration and its time. */
data class SessionData(val sessionDetails: SessionDetails, val cacheDuration: Int?, val cacheUpdatedAt: Long?)

class SessionDataStore(@JvmField val generator: SessionGenerator = SessionGenerator())
