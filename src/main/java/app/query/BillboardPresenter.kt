package app.query

import keyframes.KeyframeAnimation

/**
 * A value given by a list of keyframes: [getParams] holds them, [isSingle] tells whether one
 * static keyframe stands for the whole value, and [toBody] makes the animation that plays them.
 */
interface BillboardPresenter {
    fun toBody(): KeyframeAnimation

    fun getParams(): List<Any?>

    fun isSingle(): Boolean
}
