package keyframes

/** A keyframe animation over a list of keyframes. */
class ListKeyframeAnimation(keyframes: List<Any?>) : KeyframeAnimation(keyframes)
