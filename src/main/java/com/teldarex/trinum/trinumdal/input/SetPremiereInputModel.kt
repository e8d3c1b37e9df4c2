/*
 * Pairs a token and movie id with device details.
 */
package com.teldarex.trinum.trinumdal.input

import android.os.Build

data class SetPremiereInputModel (val token: String?,
                                  val movieId: Int?,
                                  val device: String = "android",
                                  val deviceName: String = Build.DEVICE.toString())
