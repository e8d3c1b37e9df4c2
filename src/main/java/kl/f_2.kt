package kl

import callbacks.LensApplyCallback

/**
 * The callback the AR screen applies a lens with; kind 0 is the lens apply.
 */
class f_2(private val kind: Int) : LensApplyCallback
