/*
 * Runs a multi-step checkout screen. onCreateView inflates the checkout layout into a view
 * binding. onViewCreated creates a CheckoutFlowPresenter and subscribes handlers built around it
 * to each of the view model's live data streams, under the view lifecycle. The binding exists only
 * between onCreateView and onDestroyView, and every public view helper returns quietly when it is
 * null. onDestroyView stops the presenter's timer, cancels its activity scope and detaches the
 * back-stack listener before clearing the binding; onDestroy then drops the presenter. The
 * transitionSkipped flag survives recreation through the saved-state bundle.
 */
package app.screens

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.p0_2
import app.ui.views.BaseFragment
import app.billing.replaceFragment
import app.checkout4.EndTimeoutFragment
import app.callbacks.FragmentInsetsListener
import app.cinema.ui.CheckoutActionLambda
import app.cinema.ui.CheckoutFragment as CheckoutFlowPresenter
import app.cinema.ui.CheckoutScreenCallback
import app.cinema.ui.CheckoutStepHandler
import app.databinding.StepperFormBinding
import app.dialogs.DialogFactory
import app.listeners.ButtonInsetsListener
import app.models.AgeDialogAction
import app.ui.ViewRef
import app.ui.util.FunctionObserver
import androidx.viewbinding.ViewBindings
import com.badoualy.stepperindicator.StepperIndicator
import com.cytatro.R
import com.cytatro.cytatro.views.others.AgeRestrictionCallback
import com.cytatro.cytatro.views.others.CheckoutActivityCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import views.hide
import views.show

class CheckoutFragment : BaseFragment(), ViewRef {
    /**
     * Non-null only from a successful onCreateView until onDestroyView. The public getter is
     * nullable, so any caller must cope with a view that has already been destroyed.
     */
    private var _binding: StepperFormBinding? = null
    val binding get() = _binding
    /**
     * Created in onViewCreated but cleared only in onDestroy, so it can outlive its view. For that
     * reason onDestroyView shuts down its timer and scope instead of relying on it being
     * discarded.
     */
    var presenter: CheckoutFlowPresenter? = null
    /**
     * Read back from KEY_TRANSITION_SKIPPED in onViewCreated when a saved state exists, and
     * written in onSaveInstanceState.
     */
    var transitionSkipped = false

    /**
     * Registered on the activity's back dispatcher in onViewCreated with this fragment as
     * lifecycle owner, so the dispatcher removes it once the fragment is destroyed.
     */
    val backCallback = p0_2(this, 12, false)

    /**
     * Keeps the listener added to the child fragment manager so that onDestroyView can unregister
     * that same instance; each onViewCreated creates a fresh one.
     */
    private var backStackTracker: BackStackTracker? = null

    /**
     * Looks up each required child in a fixed order and moves id to the next view before each
     * lookup, so a failed lookup falls through to the throw with id naming the first view missing.
     * Example: if the barrier and show-detail button are found but button_ticket_confirmation is
     * not, id holds button_ticket_confirmation and the exception names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_checkout, container, false)
        var id = R.id.barrier_checkout_ticket_detail
        // The barrier, like the header layout and the container, is only checked for presence and
        // is not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier_checkout_ticket_detail) != null) {
            id = R.id.button_checkout_show_detail
            val showDetailButton =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_checkout_show_detail)
            if (showDetailButton != null) {
                id = R.id.button_ticket_confirmation
                val confirmationButton =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.button_ticket_confirmation)
                if (confirmationButton != null) {
                    id = R.id.container_checkout
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_checkout) != null) {
                        id = R.id.indicator_checkout_step
                        val stepIndicator =
                            ViewBindings.findChildViewById<StepperIndicator>(view, R.id.indicator_checkout_step)
                        if (stepIndicator != null) {
                            // Assumes the inflated root is a ConstraintLayout; any other root
                            // fails here with a ClassCastException rather than the missing-view
                            // error.
                            val root = view as ConstraintLayout
                            id = R.id.layout_checkout_header
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_checkout_header) != null) {
                                id = R.id.text_checkout_confirmation_price
                                val priceText = ViewBindings.findChildViewById<AppCompatTextView>(
                                    view, R.id.text_checkout_confirmation_price
                                )
                                if (priceText != null) {
                                    id = R.id.text_checkout_confirmation_show_detail
                                    val showDetailText = ViewBindings.findChildViewById<AppCompatTextView>(
                                        view, R.id.text_checkout_confirmation_show_detail
                                    )
                                    if (showDetailText != null) {
                                        id = R.id.text_checkout_number_step_header
                                        val stepHeaderText = ViewBindings.findChildViewById<AppCompatTextView>(
                                            view, R.id.text_checkout_number_step_header
                                        )
                                        if (stepHeaderText != null) {
                                            id = R.id.text_checkout_title
                                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(
                                                view, R.id.text_checkout_title
                                            )
                                            if (titleText != null) {
                                                id = R.id.view_checkout_show_detail
                                                val showDetailView =
                                                    ViewBindings.findChildViewById<AppCompatButton>(
                                                        view, R.id.view_checkout_show_detail
                                                    )
                                                if (showDetailView != null) {
                                                    // The binding is assigned only after every lookup
                                                    // succeeded, and it receives the root plus eight
                                                    // child views.
                                                    _binding = StepperFormBinding(
                                                        root, showDetailButton, confirmationButton, stepIndicator,
                                                        priceText, showDetailText, stepHeaderText, titleText,
                                                        showDetailView
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The presenter's timer flag is cleared and its activity scope cancelled before the binding is
     * released below. The presenter object itself is kept until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.apply {
            timerActive = false
            activityScope.cancel()
            b = null
        }
        // Removes the exact tracker added in onViewCreated; without this, each view recreation
        // would leave another listener on the child fragment manager.
        backStackTracker?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackTracker = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    /**
     * Only transitionSkipped is written, and onViewCreated reads it back when it receives a
     * non-null bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_TRANSITION_SKIPPED, transitionSkipped)
    }

    /**
     * Wires the new view in a fixed order: restore state, register back handling, create the
     * presenter, attach click listeners, subscribe observers, then install inset listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a first launch there is no bundle, and transitionSkipped keeps its default of false.
        if (savedInstanceState != null) {
            transitionSkipped = savedInstanceState.getBoolean(KEY_TRANSITION_SKIPPED)
        }

        val tracker = BackStackTracker(this)
        backStackTracker = tracker
        // Child back-stack changes are reported to the tracker until onDestroyView removes it.
        childFragmentManager.addOnBackStackChangedListener(tracker)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // A new presenter is built on every view creation. It replaces any instance kept from a
        // previous view, because onDestroy has not run in that case.
        presenter = CheckoutFlowPresenter(this)

        // One click handler shared by the three actions
        binding?.let {
            val clickHandler = ActionClickListener(this, 0)
            (it.inputName as AppCompatButton).setOnClickListener(clickHandler)
            (it.nextButton as AppCompatButton).setOnClickListener(clickHandler)
            it.stepSubtitle.setOnClickListener(clickHandler)
        }

        // Bind the presenter to the checkout view model's live data
        presenter?.let { p ->
            val frag = p.b as CheckoutFragment? ?: return@let
            val viewModel = p.viewModel
            // Observers are bound to the view lifecycle owner, so LiveData removes them when the
            // view is destroyed and a recreated view subscribes afresh without duplicates.
            val owner = frag.viewLifecycleOwner

            // Handlers of the same class are told apart here only by the integer passed to them,
            // so each number stays tied to the stream it is registered on.
            viewModel.ticketSelectionLive.observe(owner, FunctionObserver(4, CheckoutStepHandler(p, frag, viewModel, 0)))
            viewModel.ticketSummaryLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 8)))
            viewModel.validTicketsLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 9)))
            viewModel.cartItemsLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 0)))
            viewModel.selectedSeatsLive.observe(owner, FunctionObserver(4, CheckoutStepHandler(p, frag, viewModel, 1)))
            viewModel.extrasSummaryLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(p, viewModel, 0)))
            viewModel.showDetailsLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(viewModel, p, 1)))
            viewModel.paymentLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(viewModel, p, 2)))
            viewModel.discountLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(p, viewModel, 3)))
            viewModel.processingLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(p, viewModel, 4)))
            viewModel.seatsLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(viewModel, p, 5)))
            viewModel.mealsLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(p, viewModel, 6)))
            viewModel.timerLive.observe(owner, FunctionObserver(4, CheckoutActionLambda(p, viewModel, 7)))
            viewModel.promoLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 5)))
            viewModel.transactionLive.observe(owner, FunctionObserver(4, CheckoutStepHandler(p, viewModel, frag)))
            viewModel.errorLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 6)))
            viewModel.readyLive.observe(owner, FunctionObserver(4, CheckoutScreenCallback(p, 7)))
        }

        binding?.let {
            // setOnApplyWindowInsetsListener replaces any listener already set on the view, so
            // these two views keep only the listeners installed here.
            ViewCompat.setOnApplyWindowInsetsListener(it.stepTitle, FragmentInsetsListener(this, 6))
        }
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.nextButton as AppCompatButton, ButtonInsetsListener(27))
        }
    }

    /**
     * Enables the same five views that disableViews disables; keep the two lists matched so that a
     * disable is fully undone.
     */
    fun enableViews() {
        val b = binding ?: return
        (b.inputName as AppCompatButton).isEnabled = true
        b.stepTitle.isEnabled = true
        (b.nextButton as AppCompatButton).isEnabled = true
        b.stepSubtitle.isEnabled = true
        (b.inputExtra as AppCompatTextView).isEnabled = true
    }

    fun disableViews() {
        val b = binding ?: return
        (b.inputName as AppCompatButton).isEnabled = false
        b.stepTitle.isEnabled = false
        (b.nextButton as AppCompatButton).isEnabled = false
        b.stepSubtitle.isEnabled = false
        (b.inputExtra as AppCompatTextView).isEnabled = false
    }

    /**
     * A null text leaves the view empty, because a TextView displays null as empty text.
     */
    fun setSummaryText(text: String?) {
        val b = binding ?: return
        (b.inputPhone as AppCompatTextView).text = text
    }

    /**
     * Reveals three views and re-enables nextButton. hideConfirmation does the inverse, including
     * disabling nextButton together with hiding it.
     */
    fun showConfirmation() {
        val b = binding ?: return
        b.stepSubtitle.show()
        (b.inputExtra as AppCompatTextView).show()
        (b.nextButton as AppCompatButton).show()
        (b.nextButton as AppCompatButton).isEnabled = true
    }

    fun hideConfirmation() {
        val b = binding ?: return
        b.stepSubtitle.hide()
        (b.inputExtra as AppCompatTextView).hide()
        (b.nextButton as AppCompatButton).hide()
        (b.nextButton as AppCompatButton).isEnabled = false
    }

    /**
     * Shows the step number header and the step indicator.
     */
    fun showStepHeader() {
        val b = binding ?: return
        (b.inputEmail as AppCompatTextView).show()
        (b.stepIndicator as StepperIndicator).show()
    }

    /**
     * Asks the user to confirm that everyone attending is of age for an adults-only rating.
     */
    fun showAgeDialog(listener: AgeRestrictionCallback?, rating: String?) {
        // The action needs the dialog, which only exists once it has been created
        val dialogRef = Ref.ObjectRef<Dialog>()
        // The message and both button labels are fixed strings with the rating filled in by a
        // string template, so a null rating prints as the word null.
        val dialog = DialogFactory.createDialog(
            context = requireContext(),
            message = "Estás a punto de comprar boletos para una película con " +
                "clasificación $rating, exclusiva para mayores de 18 años.",
            mainButton = "Mis acompañantes y yo\nsomos mayores de 18 años.",
            leftButton = "Tengo menos\nde 18 años",
            listener = AgeDialogAction(17, listener, dialogRef)
        )
        // dialogRef.element stays null until this line and is set before show. The dialog is
        // therefore reachable through the reference before the user can press a button.
        dialogRef.element = dialog
        dialog.show()
    }

    /**
     * The host activity must implement CheckoutActivityCallback; otherwise the cast throws, and it
     * also throws when the fragment has no activity.
     */
    fun callActivityCallback() {
        (activity as CheckoutActivityCallback).notifyCheckout()
    }

    /** Once the purchase time has run out, the end-of-time screen takes over the checkout. */
    fun actionTimerEnds() {
        // Uses parentFragmentManager and layout_checkout_base, so the timeout screen replaces
        // content in the parent's container rather than in this fragment's own container_checkout.
        replaceFragment(parentFragmentManager, EndTimeoutFragment(), R.id.layout_checkout_base)
    }

    companion object {
        /**
         * Key for transitionSkipped in the saved state; renaming it makes states saved under the
         * old key restore as false.
         */
        private const val KEY_TRANSITION_SKIPPED =
            "com.cytatro.CheckoutFragment.PAYMENT_SUGGESTIONS_TRANSITION_SKIPPED"
    }
}
