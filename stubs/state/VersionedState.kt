// Stand-in for an SDK's load states (not served under these names), under the names the app's
// code uses: each state carries the version of the request it belongs to.
package state

open class VersionedState(@JvmField val version: Long)

/** The state before any request. */
class IdleState private constructor() : VersionedState(0L) {
    companion object {
        @JvmField
        val IDLE = IdleState()
    }
}

/** A request waiting to start. */
class PendingState(version: Long) : VersionedState(version)

/** A request under way. */
class ProgressState(version: Long) : VersionedState(version)

/** A request that has ended, with its result or failure. */
class FinalState(version: Long, @JvmField val result: Any?) : VersionedState(version)
