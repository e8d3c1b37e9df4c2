/*
 * Main-thread callback receiving either a verification result or an error message.
 */
package com.cytatro.cytatro.data

import androidx.annotation.MainThread
import captcha.EmailVerificationResult

@MainThread
interface CaptchaListener {
    fun onCaptchaReceived(result: EmailVerificationResult)
    fun onCaptchaError(message: String)
}
