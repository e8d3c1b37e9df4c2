package containers

/** A fixed number of slots for values, all empty at first. */
class Slots(capacity: Int) {
    @JvmField
    val values = arrayOfNulls<Any?>(capacity)
}
