// Stand-in for the range seek bar library's change listener (the library is not served by Maven
// Central): told the selected range while the user drags a thumb.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
