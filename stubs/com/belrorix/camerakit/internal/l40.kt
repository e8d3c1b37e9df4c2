// Stand-in for a minified comparator of the camera SDK's build (Kotlin's compareBy under a short name),
// as app.handlers.MultiHandler calls it: kind 4 orders values by the key that the selector gives.
package com.belrorix.camerakit.internal

class l40(@JvmField val selector: (Any?) -> Comparable<*>?, @JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a, b, selector)
}
