package app.holders

/**
 * Holds a value for the owner that [kind] names; the owner may be null.
 */
class ValueHolder(val target: Any?, val value: Any?, val kind: Int)
