package app.models

import com.cytatro.R

/**
 * The values the input screen asks for, with the title, hint and error texts it shows and the
 * longest value it accepts (0 for no limit); the name travels as the INPUT_TYPE argument.
 * PinVerificationPresenter's rules and ClickDispatcher's stores go by ordinal, so the first
 * twelve keep their order: 0 an e-mail, 1 the checkout's NIP (checked, then validated), 2-3 two
 * names, 4 the phone (verified by code), 5 a code, 6-7 a card with its NIP, 8 the loyalty card,
 * 9 the Masterpass CVV, 10 the coupon, 11 the authorization PIN. The rest have no rule.
 */
enum class InputField(
    val titleRes: Int,
    val hintRes: Int,
    val errorRes: Int,
    private val length: Int,
    /** The text a value starts with (the card fields prefill it and require it); none is known, so it is empty. */
    val defaultText: String = "",
) {
    EMAIL(R.string.input_title_email, R.string.email, R.string.message_error_email, 0),
    NIP(R.string.input_title_nip, R.string.input_hint_nip, R.string.input_error_nip, 4),
    FULL_NAME(R.string.input_title_name, R.string.input_hint_name, R.string.input_error_name, 0),
    PROFILE_NAME(R.string.input_title_name, R.string.input_hint_name, R.string.input_error_name, 0),
    PHONE(R.string.input_title_phone, R.string.phone, R.string.message_error_phone, 10),
    CODE(R.string.input_title_code, R.string.input_hint_code, R.string.input_error_code, 0),
    MOVIE_CARD(R.string.input_title_movie_card, R.string.input_hint_movie_card, R.string.input_error_movie_card, 16),
    POINTS_CARD(R.string.input_title_points_card, R.string.input_hint_movie_card, R.string.input_error_movie_card, 16),
    LOOP_CARD(R.string.loop_card_title, R.string.input_hint_movie_card, R.string.message_error_loop_card, 16),
    CVV(R.string.input_title_cvv, R.string.input_hint_cvv, R.string.input_error_cvv, 4),
    COUPON_CODE(R.string.input_title_coupon, R.string.input_hint_code, R.string.input_error_code, 7),
    AUTH_PIN(R.string.input_title_auth_pin, R.string.input_hint_auth_pin, R.string.input_error_auth_pin, 6),
    PASSWORD(R.string.input_title_password, R.string.input_hint_password, R.string.input_error_password, 0),
    MOVIE_CARD_NIP(R.string.input_title_nip, R.string.input_hint_nip, R.string.input_error_nip, 4),
    VISA_PIN(R.string.input_title_visa_pin, R.string.input_hint_nip, R.string.input_error_nip, 4),
    EXTERNAL_SIGN_IN_AUTH_PIN(R.string.input_title_auth_pin, R.string.input_hint_auth_pin, R.string.input_error_auth_pin, 6),
    FIRST_NAME(R.string.input_title_name, R.string.input_hint_name, R.string.input_error_name, 0);

    fun maxLength(): Int = length
}
