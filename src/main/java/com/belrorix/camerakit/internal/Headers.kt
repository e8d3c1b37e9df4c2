package com.belrorix.camerakit.internal

/** HTTP header fields as a flat array: the name of header i at 2 * i, its value right after it. */
class Headers(@JvmField val namesAndValues: Array<String>) {
    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]
}
