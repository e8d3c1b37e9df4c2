/*
 * Wraps a nullable option id with required PostRegisterInputModel user data.
 */
package com.teldarex.trinum.trinumdal.input

data class LoopOptionInputModel(
    val optionId: String?,
    val userData: PostRegisterInputModel
)
