/*
 * Routes results of the PIN and account steps to the IeLinkFragment owner, with the integer kind
 * fixed at construction picking which branch every invoke runs. All branches except kind 2 cast
 * the untyped value to the type they expect, then act through the owner's viewRef, its view models
 * or its pendingAction. Kinds 0 and 4 also clear the stored account and go back when the error's
 * status is 401.
 */
package app.cinema.ui

import androidx.core.os.bundleOf
import app.screens.InputFragment
import app.ui.util.TransitionType
import app.profile.Dismisslistener
import app.cinema.model.AccountItem
import app.cinema.model.DialogViewModel
import app.billing.replaceFragment
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Callback for state changes in the PIN verification flow, selected by [kind].
 *
 * Case 0: TrinumError (auth-pin-required / 401 / generic error)
 * Case 1: String (enables the next button when the PIN is 16 characters long)
 * Case 2: String (refreshes the submit state)
 * Case 3: AccountItem (forwarded to the checkout view model)
 * Case 4: TrinumError (error, clears the session on 401)
 * Other: TrinumError (error)
 */
class PinFlowCallback(private val kind: Int, private val owner: IeLinkFragment) : (Any?) -> Unit {

    /**
     * A value whose type does not match the kind's branch throws ClassCastException at the cast.
     */
    @Suppress("unchecked_cast")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as TrinumError
                // The pending action is dropped before either branch runs, so it is cleared even
                // when viewRef is null.
                owner.pendingAction = null

                if (error.errorCode == "auth-pin-required") {
                    owner.viewRef?.hideLoading()
                    owner.viewRef?.let { fragment ->
                        val msg = error.message!!
                        // Opens the input screen for auth PIN entry and adds it to the back stack,
                        // so going back returns here. Under MainActivity it goes in the container
                        // without the nav bar.
                        fragment.activity?.supportFragmentManager?.replaceFragment(
                            fragment = InputFragment().apply {
                                arguments = bundleOf(
                                    "com.cytatro.cytatro.INPUT_TYPE" to "AUTH_PIN",
                                    "com.cytatro.InputFragment.OPEN_FROM_KEY" to "IE"
                                )
                            },
                            containerId = if (fragment.activity is MainActivity) R.id.container_without_navbar else R.id.container,
                            animation = TransitionType.RIGHT_TO_LEFT,
                            addToBackStack = true
                        )
                        // The dialog appears after the input screen is pushed and uses the message
                        // read above.
                        fragment.showDialog(
                            DialogViewModel(
                                titleID = R.string.message_error_title,
                                message = msg,
                                buttonMainID = R.string.accept_text,
                                dialogListener = Dismisslistener()
                            ),
                            cancelable = true
                        )
                    }
                } else {
                    owner.viewRef?.hideLoading()
                    owner.viewRef?.showActivityError(error)
                    if (error.statusCode == 401) {
                        // Unlike kind 4, the account is cleared here even when viewRef is null.
                        // Only the back navigation needs the fragment.
                        owner.viewModel.account.value = null
                        owner.viewRef?.requireActivity()?.onBackPressed()
                    }
                }
            }

            1 -> {
                // A null value returns early and leaves the button as it was.
                val pin = value as String?
                if (pin == null) return
                // For example, a 15-character PIN disables the button and a 16-character one
                // enables it.
                val formatted = pin.length == 16
                if (formatted && pin.startsWith("")) {
                    owner.viewRef?.binding?.nextButton?.isEnabled = true
                    // A full-length PIN hides the form's error line, as the local link-code check does.
                    owner.viewRef?.hideOverlay()
                } else {
                    owner.viewRef?.binding?.nextButton?.isEnabled = false
                }
            }

            2 -> {
                owner.updateSubmitState()
            }

            3 -> {
                val user = value as AccountItem
                // If the owner has no checkout view model, the account item is dropped.
                owner.checkoutViewModel?.stepLive?.value = user
            }

            4 -> {
                val error = value as TrinumError
                // Unlike kind 0, pendingAction is left as is. With no viewRef nothing runs,
                // including the 401 account reset.
                owner.viewRef?.let { fragment ->
                    fragment.hideLoading()
                    fragment.showActivityError(error)
                    if (error.statusCode == 401) {
                        owner.viewModel.account.value = null
                        owner.viewRef?.requireActivity()?.onBackPressed()
                    }
                }
            }

            else -> {
                // Reached by any kind other than 0 to 4. This branch never clears the account,
                // even on 401.
                val error = value as TrinumError
                owner.viewRef?.let { fragment ->
                    fragment.hideLoading()
                    fragment.showActivityError(error)
                }
            }
        }
    }
}
