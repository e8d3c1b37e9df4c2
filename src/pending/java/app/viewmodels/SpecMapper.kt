/*
 * Sixteen one-argument functions share one class and are selected by id, each exposed as a
 * companion singleton. Invoking one casts its argument to the type that id expects, so an argument
 * of the wrong type throws ClassCastException. Depending on id, a mapper builds an enter and exit
 * transition pair or passes the value through. Others convert colors and origins to animation
 * vectors and back, return fixed animation specs, or return zero values and sizes.
 */
package app.viewmodels

import animationcore.Segment
import animationcore.Specs
import animationcore.TweenSpec
import animationcore.Vector2
import animationcore.Vector4
import colorspace.ColorSpaceSet
import graphics.ColorValue
import graphics.Origin
import graphics.OriginPacking
import kotlin.jvm.internal.Lambda
import ui.AnimationHelpers
import unit.IntSizeBox

/**
 * The id picks the branch in invoke; ids 0 to 15 have companion instances, and any other id
 * reaches the else branch.
 */
class SpecMapper(arity: Int, val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField val mapper0 = SpecMapper(1, 0)
        @JvmField val mapper1 = SpecMapper(1, 1)
        @JvmField val mapper2 = SpecMapper(1, 2)
        @JvmField val mapper3 = SpecMapper(1, 3)
        @JvmField val mapper4 = SpecMapper(1, 4)
        @JvmField val mapper5 = SpecMapper(1, 5)
        @JvmField val mapper6 = SpecMapper(1, 6)
        @JvmField val mapper7 = SpecMapper(1, 7)
        @JvmField val mapper8 = SpecMapper(1, 8)
        @JvmField val mapper9 = SpecMapper(1, 9)
        @JvmField val mapper10 = SpecMapper(1, 10)
        @JvmField val mapper11 = SpecMapper(1, 11)
        @JvmField val mapper12 = SpecMapper(1, 12)
        @JvmField val mapper13 = SpecMapper(1, 13)
        @JvmField val mapper14 = SpecMapper(1, 14)
        @JvmField val mapper15 = SpecMapper(1, 15)
    }

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val spContext = value as TransitionScope
                // The enter half joins a tween-based enter with a scale about Origin.CENTER that
                // has its own tween with the same arguments. The exit half uses a separate tween.
                val enter = Transitions.enter(Specs.tween(220, 90, null, 4), 2)
                val tween: TweenSpec = Specs.tween(220, 90, null, 4)
                val center = Origin.CENTER
                AnimationHelpers.combine(
                    enter.plus(EnterTransition(TransitionData(null, null, ScaleTransform(center, tween), null, 55))),
                    Transitions.exit(Specs.tween(90, 0, null, 6), 2)
                )
            }
            1 -> value
            2 -> value as Boolean
            3 -> value as Boolean
            4 -> value as Boolean
            5 -> {
                // The color is converted into the mixing color space first, and the channels come
                // out alpha first: alpha, red, green, blue.
                val converted = ColorValue.convert((value as ColorValue).packed, ColorSpaceSet.mixing)
                val red = ColorValue.red(converted)
                val green = ColorValue.green(converted)
                val blue = ColorValue.blue(converted)
                val alpha = ColorValue.alpha(converted)
                Vector4(alpha, red, green, blue)
            }
            7 -> {
                // Unpacks the origin's pivot into a two-value vector; case 8 reverses this.
                val packed = (value as Origin).packed
                Vector2(Origin.pivotX(packed), Origin.pivotY(packed))
            }
            6 -> value
            8 -> {
                val pair = value as Vector2
                // Repacks the two vector values as an origin, undoing case 7.
                val packed = OriginPacking.pack(pair.v1, pair.v2)
                Origin(packed)
            }
            9 -> {
                val animatedValue = value as Segment
                // Returns the same spring spec whatever the segment holds; the cast still rejects
                // a non-Segment argument.
                Specs.spring(7, null)
            }
            10 -> {
                (value as Number).toInt()
                0
            }
            11 -> {
                (value as IntSizeBox).packed
                IntSizeBox(com.bumptech.glide.f_2.f(0, 0))
            }
            12 -> {
                (value as Number).toInt()
                0
            }
            13 -> {
                (value as Number).toInt()
                0
            }
            14 -> {
                (value as IntSizeBox).packed
                IntSizeBox(com.bumptech.glide.f_2.f(0, 0))
            }
            15 -> {
                val another = value as Segment
                // Every segment gets Transitions.defaultSpec.
                Transitions.defaultSpec
            }
            else -> {
                // Keeps the width from the high 32 bits and sets the height to 0, so 50 by 30
                // becomes 50 by 0.
                val packed = (value as IntSizeBox).packed
                IntSizeBox(com.bumptech.glide.f_2.f((packed shr 32).toInt(), 0))
            }
        }
    }
}
