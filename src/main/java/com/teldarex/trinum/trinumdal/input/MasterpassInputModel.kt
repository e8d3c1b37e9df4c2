/*
 * Seven nullable mp values, a status flag plus six strings, each defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class MasterpassInputModel (
    val mpStatus: Boolean? = null,
    val mpKey: String? = null,
    val mpToken: String? = null,
    val mpCVV: String? = null,
    val mpCC: String? = null,
    val mpUserName: String? = null,
    val mpCardBrand: String? = null
)
