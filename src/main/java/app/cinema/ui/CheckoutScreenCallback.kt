/*
 * Routes one callback type to nine checkout-screen reactions: caseIndex, fixed at construction,
 * picks the branch, and the single argument is cast to the type that branch expects. Most branches
 * act on the presenter's view model or on its b member cast to the checkout screen, and return
 * quietly when that is null, so callbacks arriving with no screen attached do nothing.
 */
package app.cinema.ui

import com.badoualy.stepperindicator.StepperIndicator
import com.cytatro.R
import com.teldarex.trinum.trinumdal.input.NIPValidationInputModel
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.models.CheckoutStep
import app.dispatch.LoaderException
import app.text.SpannableUtils
import androidx.appcompat.widget.AppCompatTextView
import app.screens.CheckoutFragment as CheckoutScreen
import app.cinema.model.AccountItem
import app.cinema.model.IntPair

/**
 * A given instance always runs the same branch, so each place that creates one must pair the
 * caseIndex with the payload type it delivers; a mismatched non-null payload fails its cast with
 * ClassCastException.
 */
class CheckoutScreenCallback(
    val presenter: CheckoutFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> presenter.loadCatalog()
            1 -> presenter.viewModel.stepLive.value = p1 as AccountItem?
            2 -> {
                val error = p1 as TrinumError
                // The fetching flag is cleared before the screen check, so it resets even when no
                // screen is attached.
                presenter.isFetchingMe = false
                val frag = presenter.b as CheckoutScreen? ?: return
                frag.hideLoading()
                frag.showActivityError(error)
            }
            3 -> {
                presenter.viewModel.stepLive.value = p1 as AccountItem?
                presenter.checkUserThenPostSuggestions()
            }
            4 -> {
                val error = p1 as TrinumError
                val frag = presenter.b as CheckoutScreen? ?: return
                frag.hideLoading()
                frag.showActivityError(error)
                // After the error is shown, an HTTP 401 also posts the suggestions again.
                if (error.statusCode == 401) {
                    presenter.checkUserThenPostSuggestions()
                }
            }
            5 -> {
                val nip = p1 as String? ?: return
                val frag = presenter.b as CheckoutScreen? ?: return
                // Validation is posted only when the NIP, the screen and the current details id
                // are all present; the result goes to NipValidationCallback with the same
                // presenter and screen.
                val transactionId = presenter.viewModel.showDetailsLive.value?.id ?: return
                CheckoutManager.instance.postValidateNIP(
                    NIPValidationInputModel(transactionId, nip),
                    NipValidationCallback(presenter, frag),
                )
            }
            6 -> {
                // Null, empty or whitespace-only codes are ignored; otherwise the chosen payment
                // is cleared before fresh suggestions are requested.
                val cashCode = p1 as String?
                if (cashCode != null && !cashCode.isBlank()) {
                    presenter.clearPaymentSelection()
                    presenter.postPaymentSuggestions()
                }
            }
            7 -> {
                val totalCents = p1 as Double?
                val frag = presenter.b as CheckoutScreen? ?: return
                val amount = SpannableUtils.formatPrice(totalCents!!).replace(",", ".")
                frag.binding?.stepSubtitle?.setText(frag.getString(R.string.price_placeholder, amount))
            }
            8 -> {
                val step = p1 as CheckoutStep?
                val frag = presenter.b as CheckoutScreen? ?: return
                // Maps the step's position in CheckoutStep to a title string, e.g. ordinal 3 gives
                // go_to_candy_store; any ordinal past 5 throws LoaderException(13).
                val labelRes = when (step!!.ordinal) {
                    0 -> R.string.end
                    1 -> R.string.go_to_select_your_ticket
                    2 -> R.string.go_to_select_seat
                    3 -> R.string.go_to_candy_store
                    4 -> R.string.go_to_payment
                    5 -> R.string.go_to_payment_method
                    else -> throw LoaderException(13)
                }
                val label = frag.getString(labelRes)
                frag.binding?.stepTitle?.text = label
            }
            else -> {
                val step = p1 as IntPair?
                val frag = presenter.b as CheckoutScreen? ?: return
                // row is the current step and column the total: row 3, column 5 sets five steps,
                // highlights index 2 and formats 3 and 5 into step_maxStep; row 0 is clamped to
                // index 0.
                val current = step!!.row
                val total = step.column
                frag.binding?.let { binding ->
                    (binding.stepIndicator as StepperIndicator).apply {
                        setStepCount(total)
                        setCurrentStep(maxOf(current - 1, 0))
                    }
                    (binding.inputEmail as AppCompatTextView).text = frag.getString(
                        R.string.step_maxStep,
                        current,
                        total,
                    )
                }
            }
        }
    }
}
