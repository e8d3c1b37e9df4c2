/*
 * Refreshes the login presenter's button state on every text change of the watched field. Both
 * kind values take the same path, and the before and after callbacks do nothing.
 */
package app.screens

import android.text.Editable
import android.text.TextWatcher

internal class QueryWatcher(
    private val owner: LoginFragment,
    private val kind: Int,
) : TextWatcher {
    /**
     * An empty when yields Unit, which matches the TextWatcher return type.
     */
    override fun afterTextChanged(s: Editable?) = when (kind) {
        else -> {}
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = when (kind) {
        else -> {}
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> owner.mPresenter.updateLoginButton()
            else -> owner.mPresenter.updateLoginButton()
        }
    }
}
