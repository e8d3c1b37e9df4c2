package keyframes

/** A keyframe animation chosen by [kind], over the given keyframes. */
class IndexedKeyframeAnimation(@JvmField val kind: Int, keyframes: List<Any?>) : KeyframeAnimation(keyframes)
