package app.events

import android.os.Bundle
import app.screens.SpecialGuestFragment

/**
 * Takes the text an input screen sends back under its request key; kind picks the screen.
 * Kind 5 is the member link form: the auth PIN the server asked for has been entered, so the IE
 * code is sent again.
 */
class CheckoutActivityCallback(private val target: Any, private val kind: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            5 -> (target as SpecialGuestFragment).presenter?.submitIeCode()
        }
    }
}
