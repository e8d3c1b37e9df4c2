// Stand-in for the reCAPTCHA SDK's client (captcha is a sign-in service, not rebuilt): it asks no
// server and answers each action with a fresh local token.
package com.google.android.recaptcha

import java.util.UUID

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success("stand-in-${action.action}-${UUID.randomUUID()}")
}
