/*
 * Immutable coupon read from a JSON object. parse first collects the category and block string
 * lists, then builds the model. Text fields fall back to empty strings, while the code, status,
 * status colour and image fields may be null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONException
import org.json.JSONObject

class CouponModel(

    val id: Int,
    val title: String,
    val description: String,
    val terms: String,
    val activationDateLimit: String,
    val redeemDateLimit: String,
    val code: String?,
    val barcodeImage: String?,
    val barcodeImageNeg: String?,
    val image: String?,
    val status: String?,
    val statusColor: String?,
    val statusText: String,
    val thumb: String?,
    val categories: List<String>,
    val blocks: List<String>

) {

    companion object {

        @Throws(JSONException::class)
        fun parse(json: JSONObject): CouponModel {
            // An absent "categories" array gives an empty list rather than null, and null entries
            // are skipped; "blocks" is handled the same way.
            val categories: List<String> = (json.array("categories"))?.let {
                ArrayList<String>().also { list ->
                    passTroughArrayString(it) { category -> category?.let { list.add(it) } }
                }
            } ?: emptyList()
            val blocks: List<String> = (json.array("blocks"))?.let {
                ArrayList<String>().also { list ->
                    passTroughArrayString(it) { block -> block?.let { list.add(it) } }
                }
            } ?: emptyList()
            // Unlike the sibling parsers, a missing or unreadable id does not throw here but
            // becomes -1, so callers must treat -1 as "no id". The four image fields go through
            // withHTTPS; code, status and statusColor are kept as read.
            return CouponModel(
                (json.int_("id") ?: -1),
                (json.string("title") ?: ""),
                (json.string("description") ?: ""),
                (json.string("terms") ?: ""),
                (json.string("activation_date_limit") ?: ""),
                (json.string("redeem_date_limit") ?: ""),
                (json.string("code")),
                withHTTPS(json.string("barcode_image")),
                withHTTPS(json.string("barcode_image_neg")),
                withHTTPS(json.string("image")),
                json.string("status"),
                json.string("status_color"),
                (json.string("status_text") ?: ""),
                withHTTPS(json.string("thumb")),
                categories, blocks
            )
        }
    }
}
