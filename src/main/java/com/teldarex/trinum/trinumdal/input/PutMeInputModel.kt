/*
 * Carries the nullable profile fields of a PutMe request as one immutable value.
 */
package com.teldarex.trinum.trinumdal.input

data class PutMeInputModel(val firstName: String? = "",
                           val lastName: String? = "",
                           val email: String? = "",
                           val password: String? = null,
                           val gender: String? = "",
                           val birthDate: String? = "",
                           val phone: String? = "",
                           val zipCode: String? = "",
                           val receiveEmails: Boolean? = false,
                           val receiveSms: Boolean? = false
)
