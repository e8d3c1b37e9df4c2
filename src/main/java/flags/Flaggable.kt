package flags

/** A value whose flags can be set before it is handled. */
interface Flaggable {
    fun setFlags(flags: Int)
}
