package verification

/** Outcome of a permission request; REJECTED means the user refused and a rationale may be shown. */
enum class PermissionStatus {
    DENIED,
    REJECTED,
    ACCEPTED;

    companion object {
        /** Already held when asked: the same outcome as [ACCEPTED]. */
        @JvmField
        val GRANTED = ACCEPTED
    }
}
