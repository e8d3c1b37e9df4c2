package verification

/** Why a captcha token could not be had: the token error that a [CaptchaHost] is shown. */
enum class CaptchaFailure {
    TIMEOUT,
    NETWORK,
    INTERNAL,
}
