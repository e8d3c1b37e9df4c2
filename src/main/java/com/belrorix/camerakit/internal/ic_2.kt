package com.belrorix.camerakit.internal

/**
 * The lead (email) input of an in-app message: [a] the validation type, [b] the hint text, [c] the
 * error shown for a wrong input, [d] the attribute key the input is saved under.
 */
class ic_2 {
    @JvmField
    var a = 0

    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null

    @JvmField
    var d: String? = null
}
