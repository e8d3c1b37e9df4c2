/*
 * Handles three taps on the add-card screen, chosen by mode. Mode 0 forwards a date selection to
 * the presenter. Mode 1 validates the form and submits it, and any other value opens a barcode
 * scanner. Validation reads the card type, number, PIN and expiration from the presenter's view
 * model and toggles an error label for each check. Only when every check passes does it show
 * loading and post the request to UserManager. Both the success and the failure callback target
 * the same presenter.
 */
package app.screens

import android.view.View
import app.cinema.ui.WalletAddCardCallback
import app.user.UserManagerValidationCallbacks
import com.cytatro.R
import com.journeyapps.barcodescanner.ScanOptions
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel
import app.utils.LiveDataUtils
import app.viewutil.ViewVisibility

class PhysicalCardValidationClickListener(
    val fragment: WalletAddCardFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.presenter?.onDateSelected()
            1 -> with(fragment) {
                // The keyboard is hidden before the checks run, so error labels are not covered.
                LiveDataUtils.hideKeyboard(this)
                // Without a presenter, or with the presenter's fragment reference cleared, nothing
                // is validated or sent.
                presenter?.let { presenter ->
                    val viewModel = presenter.viewModel
                    (presenter.b as WalletAddCardFragment?)?.let { viewRef ->
                        val cardTypeValid = viewModel.addCardTypeResolved.value != null
                        viewRef.binding?.let {
                            ViewVisibility.setVisibility(it.textWalletAddCardTypeError, !cardTypeValid)
                        }

                        val cardNumber = viewModel.addCardNumber.value
                        // Requires exactly 16 characters; null, 15 or 17 all fail, and the
                        // characters themselves are not checked.
                        val cardNumberValid = cardNumber != null && cardNumber.length == 16
                        viewRef.binding?.let {
                            ViewVisibility.setVisibility(it.textWalletAddCardNumberError, !cardNumberValid)
                        }

                        // For type "moviecard", the fourth field is a non-blank 3-character PIN.
                        // For any other type, it passes whenever an expiration is set, whatever
                        // the PIN. For example, a movie card with PIN "12" fails, while another
                        // type with an expiration and no PIN passes.
                        val isMovieCard = viewModel.addCardTypeResolved.value?.type == "moviecard"
                        val pin = viewModel.addCardPin.value
                        var cardFourthDataValid = pin != null && (!pin.isBlank() && pin.length == 3)
                        val expirationSet = viewModel.addCardExpiration.value != null
                        if (!isMovieCard) {
                            cardFourthDataValid = expirationSet
                        }
                        // The auth error is shown only once a type is resolved, since its rule
                        // depends on the type.
                        if (cardTypeValid) {
                            viewRef.binding?.let {
                                ViewVisibility.setVisibility(it.textWalletAddCardAuthInputError, !cardFourthDataValid)
                            }
                        }

                        // All three checks must pass; otherwise only the error labels change.
                        if (cardTypeValid && cardNumberValid && cardFourthDataValid) {
                            (presenter.b as WalletAddCardFragment?)?.showLoading(null)
                            val model: PostWalletAddPhysicalCardValidationInputModel =
                                viewModel.addCardValidationInput
                            val successCallback = WalletAddCardCallback(presenter, 0)
                            val failureCallback = WalletAddCardCallback(presenter, 1)
                            UserManager.instance.postWalletAddPhysicalCardValidation(
                                model,
                                UserManagerValidationCallbacks(successCallback, failureCallback)
                            )
                        }
                    }
                }
            }
            else -> {
                LiveDataUtils.hideKeyboard(fragment)
                with(fragment) {
                    // The scanner looks for CODE_128 barcodes only, shows a localized prompt,
                    // keeps no barcode image and stays silent.
                    with(scanLauncher) {
                        val options = ScanOptions()
                            .setDesiredBarcodeFormats("CODE_128")
                        getString(R.string.scan_your_card).also {
                            options.setPrompt(it)
                        }
                        options.setBarcodeImageEnabled(false)
                        options.setBeepEnabled(false)
                        launch(options, null)
                    }
                }
            }
        }
    }
}
