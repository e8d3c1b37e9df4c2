package com.belrorix.camerakit.internal

/** Maps a lazy mode's ordinal to its case: 1 synchronized, 2 safe publication, 3 unsynchronized. */
object ModeMappings {
    @JvmField
    val cases: IntArray = intArrayOf(1, 2, 3)
}
