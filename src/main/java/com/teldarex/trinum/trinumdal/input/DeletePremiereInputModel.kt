/*
 * Bundles a token and a movie id, with device defaulting to android.
 */
package com.teldarex.trinum.trinumdal.input

data class DeletePremiereInputModel(
    val token: String?,
    val movieId: Int?,
    val device: String = "android"
)
