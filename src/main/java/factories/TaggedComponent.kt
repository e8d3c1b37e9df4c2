package factories

/** A component that the minified build merged; [kind] picks which one it is. */
class TaggedComponent(@JvmField val kind: Int)
