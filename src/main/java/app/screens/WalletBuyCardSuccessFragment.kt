/*
 * Inflates the wallet card purchase success layout, checks that each required child view is
 * present, and wraps the found views in a StepperFormBinding. When the view is created, a
 * CouponsFragment controller is made and the activity-scoped WalletViewModel is fetched. Six of
 * the model's LiveData values are then forwarded to that controller, each under its own index. A
 * back-press callback and one shared click listener are also registered. onCreateView must run
 * first, because onViewCreated reads binding to wire the buttons, and onDestroyView drops both
 * controller and binding so neither outlives the view.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.p0_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.cinema.ui.CouponsFragment
import app.cinema.ui.WalletCardBinder
import app.databinding.StepperFormBinding
import app.ui.ViewRef
import app.ui.util.FunctionObserver
import app.ui.views.ActivityDelegateFragment
import app.viewmodel2.WalletViewModel
import com.cytatro.R

class WalletBuyCardSuccessFragment : ActivityDelegateFragment(), ViewRef {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    var controller: CouponsFragment? = null
    /**
     * Assigned only after every required view is found; otherwise onCreateView throws before
     * setting it.
     */
    var binding: StepperFormBinding? = null

    /**
     * The binding is built by hand through nested lookups, so the first view that is not found
     * ends the chain and falls through to the throw at the bottom.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val root: View = inflater.inflate(R.layout.fragment_wallet_buy_card_success, parent, false)
        // Tracks the view currently being looked up, so a missing one can be reported by name.
        var id = R.id.button_wallet_buy_card_success_close
        val inputName: AppCompatImageButton? =
            ViewBindings.findChildViewById(root, id)
        if (inputName != null) {
            id = R.id.button_wallet_buy_card_success_see_card
            val nextButton: AppCompatButton? = ViewBindings.findChildViewById(root, id)
            if (nextButton != null) {
                id = R.id.group_wallet_buy_card_success_gift
                val separator: Group? = ViewBindings.findChildViewById(root, id)
                if (separator != null) {
                    // The two guidelines must be present, but they are not passed to the binding.
                    id = R.id.guideline_end
                    val _group: Guideline? = ViewBindings.findChildViewById(root, id)
                    if (_group != null) {
                        id = R.id.guideline_start
                        val validationGroup: Guideline? =
                            ViewBindings.findChildViewById(root, id)
                        if (validationGroup != null) {
                            id = R.id.image_wallet_buy_card_success
                            val progress: AppCompatImageView? =
                                ViewBindings.findChildViewById(root, id)
                            if (progress != null) {
                                // The title image, subtitle and title text below are likewise
                                // required but not kept in the binding.
                                id = R.id.image_wallet_buy_card_success_title
                                val prefilledUsersList: AppCompatImageView? =
                                    ViewBindings.findChildViewById(root, id)
                                if (prefilledUsersList != null) {
                                    id = R.id.text_wallet_buy_card_success_gift_to_email
                                    val giftGroup: AppCompatTextView? =
                                        ViewBindings.findChildViewById(root, id)
                                    if (giftGroup != null) {
                                        id = R.id.text_wallet_buy_card_success_gift_to_name
                                        val giftDestinationLabel: AppCompatTextView? =
                                            ViewBindings.findChildViewById(root, id)
                                        if (giftDestinationLabel != null) {
                                            id = R.id.text_wallet_buy_card_success_gift_to_type
                                            val giftDestinationInput: AppCompatTextView? =
                                                ViewBindings.findChildViewById(root, id)
                                            if (giftDestinationInput != null) {
                                                id =
                                                    R.id.text_wallet_buy_card_success_subtitle
                                                val giftDestinationError: EmojiAppCompatTextView? =
                                                    ViewBindings.findChildViewById(root, id)
                                                if (giftDestinationError != null) {
                                                    id =
                                                        R.id.text_wallet_buy_card_success_title
                                                    val giftDestinationDelivery: AppCompatTextView? =
                                                        ViewBindings.findChildViewById(root, id)
                                                    if (giftDestinationDelivery != null) {
                                                        id =
                                                            R.id.text_wallet_card_buy_success_gift_to_message
                                                        val giftDestinationButton: EmojiAppCompatTextView? =
                                                            ViewBindings.findChildViewById(root, id)
                                                        if (giftDestinationButton != null) {
                                                            // The cast requires the layout's root to be a
                                                            // ConstraintLayout, or this throws
                                                            // ClassCastException. Only nine views are passed;
                                                            // inputName receives the close button and nextButton
                                                            // receives the see-card button.
                                                            binding = StepperFormBinding(
                                                                root as ConstraintLayout,
                                                                inputName,
                                                                nextButton,
                                                                separator,
                                                                progress,
                                                                giftGroup,
                                                                giftDestinationLabel,
                                                                giftDestinationInput,
                                                                giftDestinationButton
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
            }
        }
        // Reached only when a lookup returned null, so id still holds that view's id. For example,
        // if the see-card button is absent, id is button_wallet_buy_card_success_see_card and the
        // message names it in Android's package:type/entry form.
        val missingId: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * The controller's b field is nulled before the controller itself is dropped, then the binding
     * is released, so nothing kept here still points at the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller?.b = null
        controller = null
        binding = null
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // A new controller is made on each view creation; onDestroyView releases the previous one
        // first.
        val controller: CouponsFragment = CouponsFragment(this, 3)
        this.controller = controller
        val activity = getBaseActivity()
        // The model is scoped to the activity's store, so this fragment gets the same
        // WalletViewModel instance as anything else using that activity's store.
        val store: WalletViewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(WalletViewModel::class.java)
        // Each observer forwards its value to the controller under its own index.
        store.buyCardGift.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 0)))
        // Because each subscription is tied to viewLifecycleOwner, it stops when the view is
        // destroyed. None of them can then call the controller that onDestroyView dropped.
        store.buyOptionStyle.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 1)))
        store.deliveryMethod.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 2)))
        store.giftName.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 3)))
        store.giftDestination.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 4)))
        store.giftMessage.observe(viewLifecycleOwner, FunctionObserver(14, WalletCardBinder(controller, 5)))
        // Registered against viewLifecycleOwner, so the callback is removed when the view's
        // lifecycle ends, and a recreated view registers a new one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            p0_2(this, 18, false)
        )
        // binding is null here only if onCreateView did not set it, in which case no click
        // listeners are attached. The casts succeed because these fields hold the close and
        // see-card buttons passed in at construction, and one listener instance handles both.
        this.binding?.let { binding: StepperFormBinding ->
            val callback: ActionClickListener2 = ActionClickListener2(this, 7)
            (binding.inputName as AppCompatImageButton).setOnClickListener(callback)
            (binding.nextButton as AppCompatButton).setOnClickListener(callback)
        }
    }
}
