/*
 * Needs loop package items, a cinema id and payment data at construction, since no field is
 * nullable or has a default.
 */
package com.teldarex.trinum.trinumdal.input

data class PostLoopPackagesPaymentInputModel(
        val items: List<LoopPackageItemInputModel>,
        val cinemaId: String,
        val payment: LoopUserDataInputModel
)
