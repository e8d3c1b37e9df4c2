package com.belrorix.camerakit.internal

/** HTTP header fields as a flat array: the name of header i at 2 * i, its value right after it. */
class Headers(@JvmField val namesAndValues: Array<String>) {
    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    /** The last value given under name (names compare without case), or null when there is none. */
    operator fun get(name: String): String? {
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
            i -= 2
        }
        return null
    }
}
