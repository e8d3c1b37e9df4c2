/*
 * Handles two JoinTheClub callbacks, chosen by type. Type 0 reads a code-validation response:
 * "require-barcode" moves the screen from the code step to the barcode step and keeps the member
 * id, "completed" fetches the user's data as an IE member, and any other status is ignored. Other
 * types put the chosen birthdate into its field and then show member information.
 */
package app.cinema.ui

import androidx.lifecycle.DispatchingLambda as k1_2
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import extensions.showAnimated
import functions.CallbackAdapter
import helpers.GetMeCallback
import helpers.MemberType
import org.joda.time.format.DateTimeFormat
import app.ui.util.TransitionType as AnimationType
import utils.hideKeyboard
import viewmodels.JoinTheClubViewModel

class ValidationDadsAndMaleCallback constructor(val owner: JoinTheClubPresenter, val viewModel: JoinTheClubViewModel, val type: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val response = p as PostMeIECodeValidateResponse
                val status = response.status
                if (status == "require-barcode") {
                    val view = owner.b
                    if (view != null) {
                        view.hideProgressDialog()
                        // The back-press callback is turned on again when the screen leaves the
                        // code step for the barcode entry.
                        view.backPressedCallback.isEnabled = true
                        view.isCodeStep = false
                        val binding = view.binding
                        if (binding != null) {
                            binding.barcodeContainer.showAnimated(AnimationType.RIGHT_TO_LEFT)
                        }
                    }
                    // The member id is stored even when owner.b is null, so the view model keeps
                    // it for a later screen.
                    viewModel.memberId.value = response.memberId
                } else if (status == "completed" && owner.b != null) {
                    UserManager.getInstance().getMe(GetMeCallback(
                        MemberType.IE,
                        k1_2(27, owner, response),
                        CallbackAdapter(1, JoinTheClubCallback(owner, 4))))
                }
            }
            else -> {
                val view = owner.b
                if (view != null) {
                    val formatter = DateTimeFormat.forPattern("dd/MM/yyyy")
                    // Example: a birthdate of 5 March 1990 prints as "05/03/1990"; with no
                    // birthdate the field is set to an empty string.
                    val birthdate = viewModel.birthdate.value?.let { formatter.print(it) } ?: ""
                    view.hideKeyboard()
                    view.binding?.birthdateText?.setText(birthdate)
                }
                // Runs even when owner.b is null.
                owner.showMemberInformation()
            }
        }
    }
}
