/*
 * Groups an email and captcha token, which callers must pass, with an optional auth PIN.
 */
package com.teldarex.trinum.trinumdal.input

data class PostVerifyEmailInputModel(
    val email: String?,
    val captchaToken: String?,
    val authPIN: String? = null
)
