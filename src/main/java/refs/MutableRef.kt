package refs

/**
 * A reference whose value may be replaced, or cleared to null.
 */
class MutableRef(@JvmField var value: Any?)
