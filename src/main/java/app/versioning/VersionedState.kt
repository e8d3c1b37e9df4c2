package app.versioning

/** A state stamped with the [version] it was made at. */
interface VersionedState {
    val version: Int
}

/** A plain state that only carries its version. */
class VersionedStateImpl(override val version: Int) : VersionedState
