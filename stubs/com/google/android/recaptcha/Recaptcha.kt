// Stand-in for the reCAPTCHA SDK's entry point (captcha is a sign-in service, not rebuilt).
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    /** A blank site key is refused, as the service would. */
    @JvmStatic
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "blank site key")
        return RecaptchaClient(siteKey)
    }
}
