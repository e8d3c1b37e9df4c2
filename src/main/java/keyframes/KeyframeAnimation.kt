package keyframes

/** An animation that plays a list of keyframes; [keyframes] holds them in order. */
abstract class KeyframeAnimation(@JvmField val keyframes: List<Any?>)
