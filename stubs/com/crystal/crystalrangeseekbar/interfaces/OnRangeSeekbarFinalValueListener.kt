// Stand-in for the range seek bar library's final-value listener (the library is not served by
// Maven Central): told the selected range when the user lifts the thumb.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number, maxValue: Number)
}
