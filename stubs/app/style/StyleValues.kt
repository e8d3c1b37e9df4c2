// Stand-ins for Compose text style values under the minified names the app's code imports (Compose
// is not on the class path): only the fields their savers read.
package app.style

/** A set of flags packed into one Int (for example a text decoration's lines). */
class FlagValue(@JvmField val value: Int)

/** One Float (for example a baseline shift). */
class FloatValue(@JvmField val value: Float)

/** Two Floats saved as a pair (for example a text transform's scale and skew). */
class FloatPair(@JvmField val first: Float, @JvmField val second: Float)

/** Two packed Longs saved as a pair (for example an indent's first and following lines). */
class LongPair(@JvmField val first: Long, @JvmField val second: Long)
