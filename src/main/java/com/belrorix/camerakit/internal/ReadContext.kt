package com.belrorix.camerakit.internal

import java.util.EnumSet

/**
 * A named configuration key: [value] gives the type its reads must have and the default they fall
 * back to.
 */
class ReadContext<T>(private val keyName: String, @JvmField val value: OptionDefault) : OptionsSpec {

    override fun getName(): String = keyName

    override fun getSpec(): OptionDefault = value

    // A plain key carries no option flags.
    override fun getOptions(): EnumSet<*>? = null

    override fun toString(): String = keyName
}
