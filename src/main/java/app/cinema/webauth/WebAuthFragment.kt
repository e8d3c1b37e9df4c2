package app.cinema.webauth

import androidx.fragment.app.Fragment

/**
 * The web sign-in screen that PinVerificationPresenter's first constructor drives (it makes the
 * state nonce and the credentials marker). Nothing in the tree opens it or calls a member of it.
 */
class WebAuthFragment : Fragment()
