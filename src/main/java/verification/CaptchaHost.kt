package verification

/** Receives the outcome of a captcha token request, on the main thread. */
interface CaptchaHost {
    fun onTokenSubmitted(token: String)
    fun showError(error: CaptchaFailure)
}
