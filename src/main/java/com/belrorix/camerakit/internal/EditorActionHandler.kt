/*
 * Routes the editor action of a text field to one screen, picked by kind. Kind 0 edits the text of
 * a ViewState. Kinds 4, 2, 3 and any other value act only on IME_ACTION_DONE: they hide the
 * keyboard, then call the fragment's presenter. target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException on the first action. The return value tells the
 * framework whether the action was consumed: kind 0 always returns true, and the others return
 * true only for DONE.
 */
package com.belrorix.camerakit.internal

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.checkout4.PaymentMethodFragment
import app.utils.LiveDataUtils
import app.presenter.CheckoutFragment
import profile.NipGenerationFragment
import app.screens.LoginFragment
import app.screens.RecoverPasswordFragment

// One listener class serving several screens; kind selects the screen handled.
class EditorActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val state = target as ViewState
                val editText = state.editText
                // A null event and a key-down are handled, and a key-up is not, so one Enter press
                // is processed once. Kind 0 still reports the action as consumed in every case.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    var text = editText.text.toString()
                    var start = editText.selectionStart
                    var end = editText.selectionEnd
                    if (state.multiline) {
                        // Replace the selection with a line break and put the cursor after it.
                        text = text.substring(0, start) + "\n" + text.substring(end)
                        // Example: with text "ab", start 1 and end 2, the text becomes "a\n", and
                        // start and end both become 2.
                        start++
                        state.updatesEnabled = false
                        editText.setText(text)
                        state.setSelection(start, start)
                        state.updatesEnabled = true
                        end = start
                    }
                    if (state.updatesEnabled) {
                        val multiline = state.multiline
                        // No event is emitted when subscriber is null.
                        state.subscriber?.emit(TextChangedEvent(text, start, end, true, multiline))
                    }
                    if (!state.multiline) {
                        // Only single-line fields finish on Enter; multiline ones only gain a line
                        // break.
                        state.onDone()
                    }
                }
                true
            }
            4 -> {
                val fragment = target as PaymentMethodFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LiveDataUtils.hideKeyboard(fragment)
                    val presenter = fragment.presenter
                    // With no presenter, the keyboard is still hidden and the action still counts
                    // as handled.
                    if (presenter != null) {
                        val text = presenter.viewModel.mealsLive.value
                        // A null mealsLive value is validated as the empty string.
                        if (CheckoutFragment.isValidInput(text ?: "")) {
                            presenter.submit()
                        } else {
                            presenter.showInvalidInput()
                        }
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                val fragment = target as LoginFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LiveDataUtils.hideKeyboard(fragment)
                    fragment.mPresenter.loginWithEmail()
                    true
                } else {
                    false
                }
            }
            3 -> {
                val fragment = target as RecoverPasswordFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LiveDataUtils.hideKeyboard(fragment)
                    fragment.presenter?.submitRecoverPass()
                    true
                } else {
                    false
                }
            }
            else -> {
                val fragment = target as NipGenerationFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LiveDataUtils.hideKeyboard(fragment)
                    // This screen only hides the keyboard on DONE.
                    true
                } else {
                    false
                }
            }
        }
    }
}
