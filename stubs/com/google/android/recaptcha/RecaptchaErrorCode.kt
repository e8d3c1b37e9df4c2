// Stand-in for the reCAPTCHA SDK's error codes (captcha is a sign-in service, not rebuilt).
package com.google.android.recaptcha

enum class RecaptchaErrorCode {
    UNKNOWN_ERROR,
    NETWORK_ERROR,
    NO_NETWORK_FOUND,
    INVALID_SITEKEY,
}
