// Stand-in for the reCAPTCHA SDK's exception (captcha is a sign-in service, not rebuilt).
package com.google.android.recaptcha

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = null) : Exception(message)
