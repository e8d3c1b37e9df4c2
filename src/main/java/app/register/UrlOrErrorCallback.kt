/*
 * Handles a result for the registration fragment by kind. Kind 0 takes the value as a Throwable,
 * hides loading and shows its message if it has one; any other kind opens the value as a URL
 * string. It always returns Unit.
 */
package app.register

import app.utils.LiveDataUtils

class UrlOrErrorCallback(private val fragment: UserRegistrationFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as Throwable
                fragment.hideLoading()
                it.message?.let {
                    fragment.showErrorMessage(it)
                }

            }
            else -> {
                val it = value as String
                LiveDataUtils.openUrl(fragment.requireContext(), it)
            }
        }
        return Unit
    }
}
