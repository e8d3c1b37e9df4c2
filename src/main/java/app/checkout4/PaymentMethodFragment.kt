/*
 * Collects the buyer's name, email, terms acceptance and payment method choice for checkout, and
 * switches to a reduced form when isZeroTotal is set. onCreateView binds the layout by hand.
 * onViewCreated builds the presenter (the app.presenter CheckoutFragment, not the screen of the
 * same name) and the PaymentSheetManager, wires the inputs to listeners keyed by index, and
 * observes four LiveData of the presenter's view model. updatePaymentMethods reads the presenter's
 * items and isZeroTotal, and runs after setup and on each onResume whenever the presenter's b
 * casts to this fragment type. onDestroyView detaches the presenter, stops its status check,
 * clears processing and logs the time spent.
 */
package app.checkout4

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.StepperFormBinding
import app.stripe.PaymentCallbacks
import app.stripe.PaymentSheetManager
import app.presenter.CheckoutFragment
import app.presenter.ViewUpdateAction
import app.checkout3.PaymentMethodSelectionHandler
import app.register.CheckedChangeListener
import app.ui.util.FunctionObserver
import app.ui.views.ActivityDelegateFragment
import app.ui4.PaymentMethodAdapter
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.screens.SwitchedInvoker0
import com.cytatro.R
import com.belrorix.camerakit.internal.EditorActionHandler
import app.ui.ViewRef
import org.joda.time.DateTime

class PaymentMethodFragment : ActivityDelegateFragment(), ViewRef {

    var presenter: CheckoutFragment? = null
    var binding: StepperFormBinding? = null
    /**
     * Created in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException;
     * a recreated view gets a new manager.
     */
    lateinit var stripePaymentSheet: PaymentSheetManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_checkout_payment_method, container, false)
        // Each missingId assignment names the view about to be looked up, so the exception reports
        // the first absent one. The two label views and the free-cost disclaimer are only checked
        // for presence and are not kept in the binding.
        var missingId = R.id.checkbox_terms_and_conditions
        val termsCheckbox =
            ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, R.id.checkbox_terms_and_conditions)
        if (termsCheckbox != null) {
            missingId = R.id.edittext_checkout_select_payment_method_email
            val emailInput = ViewBindings.findChildViewById<AppCompatEditText>(
                rootView,
                R.id.edittext_checkout_select_payment_method_email
            )
            if (emailInput != null) {
                missingId = R.id.edittext_checkout_select_payment_method_name
                val nameInput = ViewBindings.findChildViewById<AppCompatEditText>(
                    rootView,
                    R.id.edittext_checkout_select_payment_method_name
                )
                if (nameInput != null) {
                    missingId = R.id.group_terms_and_conditions
                    val termsGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.group_terms_and_conditions)
                    if (termsGroup != null) {
                        // The root must be a ConstraintLayout. It is passed to the binding twice,
                        // as root and as the layout that updatePaymentMethods rewrites through
                        // inputExtra.
                        val mainContainer = rootView as ConstraintLayout
                        missingId = R.id.recycler_checkout_select_payment_method
                        val paymentList = ViewBindings.findChildViewById<RecyclerView>(
                            rootView,
                            R.id.recycler_checkout_select_payment_method
                        )
                        if (paymentList != null) {
                            missingId = R.id.text_checkout_select_payment_method_email_label
                            if (ViewBindings.findChildViewById<AppCompatTextView>(
                                    rootView,
                                    R.id.text_checkout_select_payment_method_email_label
                                ) != null
                            ) {
                                missingId = R.id.text_checkout_select_payment_method_name_label
                                if (ViewBindings.findChildViewById<AppCompatTextView>(
                                        rootView,
                                        R.id.text_checkout_select_payment_method_name_label
                                    ) != null
                                ) {
                                    missingId = R.id.text_terms_and_conditions
                                    val termsText = ViewBindings.findChildViewById<AppCompatTextView>(
                                        rootView,
                                        R.id.text_terms_and_conditions
                                    )
                                    if (termsText != null) {
                                        missingId = R.id.text_ticket_disclaimer
                                        val disclaimerText = ViewBindings.findChildViewById<AppCompatTextView>(
                                            rootView,
                                            R.id.text_ticket_disclaimer
                                        )
                                        if (disclaimerText != null) {
                                            missingId = R.id.text_ticket_disclaimer_free_cost
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                    rootView,
                                                    R.id.text_ticket_disclaimer_free_cost
                                                ) != null
                                            ) {
                                                binding = StepperFormBinding(
                                                    mainContainer,
                                                    termsCheckbox,
                                                    nameInput,
                                                    mainContainer,
                                                    termsGroup,
                                                    emailInput,
                                                    paymentList,
                                                    termsText,
                                                    disclaimerText,
                                                    1
                                                )
                                                return mainContainer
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
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = CheckoutFragment(this)

        // Payment sheet errors hide the loading state and show the exception's message, showing no
        // text when the message is null; confirmation goes to SwitchedInvoker0 with index 5.
        val callbacks = PaymentCallbacks(
            onError = { ex ->
                hideLoading()
                ex.message?.let { showErrorMessage(it) }
            },
            onConfirm = SwitchedInvoker0(this, 5)
        )

        stripePaymentSheet = PaymentSheetManager(this, callbacks)

        binding?.let { b ->
            (b.stepIndicator as RecyclerView).apply {
                // A vertical LinearLayoutManager; setHasFixedSize tells RecyclerView that changes
                // to the items do not alter its own size, so it can skip a relayout of its parent.
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = PaymentMethodAdapter(PaymentMethodSelectionHandler(this@PaymentMethodFragment))
            }

            (b.inputName as AppCompatEditText).apply {
                // Name and email share TextFieldWatcher, told apart by index 1 and 0; only the
                // name field also handles IME actions, through EditorActionHandler.
                addTextChangedListener(TextFieldWatcher(this@PaymentMethodFragment, 1))
                setOnEditorActionListener(EditorActionHandler(this@PaymentMethodFragment, 4))
            }

            // LinkMovementMethod makes clickable spans in the terms text respond to taps; without
            // it such links would render but not react.
            b.stepTitle.movementMethod = LinkMovementMethod.getInstance()
            (b.nextButton as AppCompatCheckBox).setOnCheckedChangeListener(CheckedChangeListener(this, 6))

            (b.inputEmail as AppCompatEditText).addTextChangedListener(
                TextFieldWatcher(this@PaymentMethodFragment, 0)
            )
        }

        // Observers are attached only when the presenter's b casts to this fragment type. They use
        // its view lifecycle, so they are removed when the view is destroyed and added again by
        // the next onViewCreated.
        presenter?.let { p ->
            (p.b as PaymentMethodFragment?)?.let {
                val lifecycle = it.viewLifecycleOwner
                p.viewModel.apply {
                    // Each LiveData gets its own ViewUpdateAction on the presenter, indexed 0 to 3
                    // in the order discount, meals, timer, candy items.
                    discountLive.observe(lifecycle, FunctionObserver(21, ViewUpdateAction(p, 0)))
                    mealsLive.observe(lifecycle, FunctionObserver(21, ViewUpdateAction(p, 1)))
                    timerLive.observe(lifecycle, FunctionObserver(21, ViewUpdateAction(p, 2)))
                    candyItemsLive.observe(lifecycle, FunctionObserver(21, ViewUpdateAction(p, 3)))
                }
            }
        }

        // Initialize payment methods display
        presenter?.let { p ->
            (p.b as PaymentMethodFragment?)?.updatePaymentMethods(p.items, p.isZeroTotal)
        }
    }

    /**
     * Expects the view to exist, because the zero-total branch dereferences binding with !!. With
     * isZeroTotal true the paymentMethods argument is ignored; otherwise an empty list leaves the
     * adapter's current rows in place.
     */
    fun updatePaymentMethods(paymentMethods: List<*>, isZeroTotal: Boolean) {
        if (isZeroTotal) {
            // Handle zero total scenario
            val constraintSet = ConstraintSet()
            // Starts from the live constraints, so views not touched below keep their placement.
            constraintSet.clone(binding?.root as ConstraintLayout?)

            // Old top and bottom anchors are cleared first; a view still tied at both ends would
            // be centred between them instead of hanging from its new top anchor.
            constraintSet.clear(R.id.checkbox_terms_and_conditions, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.checkbox_terms_and_conditions, ConstraintSet.TOP)
            constraintSet.clear(R.id.text_checkout_select_payment_method_email_label, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.edittext_checkout_select_payment_method_email, ConstraintSet.BOTTOM)

            // The new vertical order is name label, name input, email label, email input,
            // checkbox, with the name label pinned to the parent's top.
            constraintSet.connect(
                R.id.checkbox_terms_and_conditions,
                ConstraintSet.TOP,
                R.id.edittext_checkout_select_payment_method_email,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                R.id.text_checkout_select_payment_method_email_label,
                ConstraintSet.TOP,
                R.id.edittext_checkout_select_payment_method_name,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                R.id.edittext_checkout_select_payment_method_email,
                ConstraintSet.TOP,
                R.id.text_checkout_select_payment_method_email_label,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                R.id.edittext_checkout_select_payment_method_name,
                ConstraintSet.TOP,
                R.id.text_checkout_select_payment_method_name_label,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                R.id.text_checkout_select_payment_method_name_label,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )

            // Margins are Margin_Small above the email input and the name label, and Margin above
            // the checkbox.
            constraintSet.setMargin(
                R.id.edittext_checkout_select_payment_method_email,
                ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.Margin_Small)
            )

            constraintSet.setMargin(
                R.id.checkbox_terms_and_conditions,
                ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.Margin)
            )

            constraintSet.setMargin(
                R.id.text_checkout_select_payment_method_name_label,
                ConstraintSet.TOP,
                resources.getDimensionPixelSize(R.dimen.Margin_Small)
            )

            // Email input bottom to checkbox top, together with checkbox top to email input
            // bottom, links the two views at both ends into a vertical chain.
            constraintSet.connect(
                R.id.edittext_checkout_select_payment_method_email,
                ConstraintSet.BOTTOM,
                R.id.checkbox_terms_and_conditions,
                ConstraintSet.TOP
            )

            // Update visibility constraints
            constraintSet.setVisibility(R.id.recycler_checkout_select_payment_method, ConstraintSet.GONE)
            // With isZeroTotal set, the method list is removed from layout and the free-cost
            // disclaimer is shown.
            constraintSet.setVisibility(R.id.text_ticket_disclaimer_free_cost, ConstraintSet.VISIBLE)

            (binding!!.inputExtra as ConstraintLayout).apply {
                // applyTo writes the set into the children's layout params. setConstraintSet(null)
                // drops any set stored on the layout so it is not applied over them at the next
                // layout pass, and requestLayout triggers that pass. Running this again on resume
                // yields the same layout.
                constraintSet.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            }
        } else {
            // Update payment methods list
            if (paymentMethods.isNotEmpty()) {
                // With the as? cast, a list whose adapter is not a PaymentMethodAdapter is left as
                // is; notifyDataSetChanged rebinds every row, since no per-item diff is computed.
                val adapter = (binding?.stepIndicator as RecyclerView?)?.adapter as? PaymentMethodAdapter
                adapter?.apply {
                    items = paymentMethods
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the payment state on each resume, so items or a zero total that changed while
        // the fragment was paused are shown.
        presenter?.let { p ->
            (p.b as PaymentMethodFragment?)?.updatePaymentMethods(p.items, p.isZeroTotal)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.apply {
            // Clearing b first means later lookups through p.b, as in onResume, find no fragment.
            b = null
            stopStatusCheck()
            viewModel.processingLive.value = false

            // Whole seconds since the presenter's startMillis, truncated by integer division:
            // 90,500 ms gives 90.
            val elapsedTime = (DateTime().millis - startMillis) / 1000
            Analytics.logEvent(
                AnalyticsClickEvent.CHECKOUT,
                AnalyticsAction.TIME_CONFIRMATION,
                time = elapsedTime
            )
        }
        // Dropped after the presenter is cleaned up; updatePaymentMethods must not run after this
        // point.
        binding = null
    }
}
