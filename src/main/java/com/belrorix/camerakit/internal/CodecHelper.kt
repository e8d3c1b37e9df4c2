package com.belrorix.camerakit.internal

/** A shared helper selected by [kind]. */
class CodecHelper(@JvmField val kind: Int) : ValueConverter
