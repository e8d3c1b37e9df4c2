/*
 * Type and amount may be null, but the items list must always be given.
 */
package com.teldarex.trinum.trinumdal.input

data class PostLoopPaymentInputModel(
        val type: String?,
        val amount: Double?,
        val items: List<LoopOptionInputModel>
)
