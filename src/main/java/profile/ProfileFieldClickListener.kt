/*
 * Handles clicks on the profile data screen by kind. Kinds 0 to 2 ask the parent ProfileFragment
 * to open a field's input screen, 4 and 5 ask the presenter for the next screen, 3 shows an unlink
 * warning, and any other kind shows a delete-account confirmation. The casts require the host to
 * sit inside a ProfileFragment and to hold a ProfilePresenter; otherwise the click throws
 * ClassCastException.
 */
package profile

import android.view.View
import com.cytatro.R
import app.cinema.model.DialogViewModel
import app.screens.ProfileFragment
import app.models.InputField
import app.capture.internal.TypedDispatcher
import app.capture.internal.TypedWrapper
import app.profile.ProfilePresenter

class ProfileFieldClickListener(val host: ProfileDataFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (host.parentFragment as ProfileFragment).openInputScreen(InputField.PROFILE_NAME)
            }
            1 -> {
                (host.parentFragment as ProfileFragment).openInputScreen(InputField.PHONE)
            }
            2 -> {
                (host.parentFragment as ProfileFragment).openInputScreen(InputField.PHONE)
            }
            3 -> {
                val context = host
                // Strings are resolved here from the host, while the delete dialog below passes
                // resource ids; the user's choice goes to TypedDispatcher kind 17.
                val dialogViewModel = DialogViewModel(
                    message = context.getString(R.string.ie_unlink_warning),
                    buttonMain = context.getString(R.string.ok_text),
                    buttonLeft = context.getString(R.string.cancel_text),
                    dialogListener = TypedDispatcher(context, 17)
                )
                context.showDialog(dialogViewModel, true)
            }
            4 -> {
                (host.getPresenter() as ProfilePresenter).openNextScreen()
            }
            5 -> {
                (host.getPresenter() as ProfilePresenter).openNextScreen()
            }
            else -> {
                val context = host
                // The answer to this dialog goes to TypedWrapper kind 12.
                val dialogViewModel = DialogViewModel(
                    messageID = R.string.delete_user_account_alert_message,
                    buttonMainID = R.string.continue_text,
                    buttonLeftID = R.string.cancel_text,
                    dialogListener = TypedWrapper(context, 12)
                )
                context.showDialog(dialogViewModel, true)
            }
        }
    }
}
