/*
 * Carries a contact form submission: names, email and message must always be given, while the
 * other five fields default to null.
 */
package com.teldarex.trinum.trinumdal.input

data class ContactUsInputModel (
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String? = null,
    val ie: String? = null,
    val cinema: String? = null,
    val service: String? = null,
    val type: String? = null,
    val msg: String
)
