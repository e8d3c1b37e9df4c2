/*
 * Shows one wallet-card purchase option, with buttons to buy it for oneself or as a gift and an
 * amount field for a variable price. onCreateView binds the layout by hand and throws an exception
 * naming the first required view it cannot find. onViewCreated creates a WalletCardPresenter,
 * registers a back-press callback tied to the view lifecycle, and wires the click, layout-change
 * and text listeners. onDestroyView clears the presenter's b, then the presenter, then the
 * binding.
 */
package app.screens

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.cinema.ui.WalletCardPresenter
import app.databinding.WalletCardBuyOptionBinding
import app.events.AmountTextWatcher
import app.layout.LayoutChangeHandler
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import androidx.viewbinding.ViewBindings
import app.extensions.hideKeyboardOnClick
import com.cytatro.R

class WalletCardBuyOptionFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Non-null only between onCreateView and onDestroyView; listeners and the presenter must reach
     * views through ?. for that reason.
     */
    var binding: WalletCardBuyOptionBinding? = null
    /**
     * Recreated in every onViewCreated and dropped in onDestroyView, so it never outlives the view
     * it was built for.
     */
    var presenter: WalletCardPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wallet_card_buy_option, container, false)
        // Look up every required view; the first one missing is reported by its resource name.
        var id = R.id.button_wallet_buy_option_buy_for_gift
        // Worked case: if every view up to the description is found except the variable-price
        // input, id equals input_wallet_buy_option_detail_variable_price at the throw, and that
        // resource name is reported.
        val buyForGiftButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_wallet_buy_option_buy_for_gift)
        if (buyForGiftButton != null) {
            id = R.id.button_wallet_buy_option_buy_for_me
            val buyForMeButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_wallet_buy_option_buy_for_me)
            if (buyForMeButton != null) {
                id = R.id.group_wallet_card_buy_option_variable_price
                val variablePriceGroup = ViewBindings.findChildViewById<Group>(view, R.id.group_wallet_card_buy_option_variable_price)
                if (variablePriceGroup != null) {
                    id = R.id.image_wallet_buy_option_detail
                    val detailImage = ViewBindings.findChildViewById<AppCompatImageView>(view,
                            R.id.image_wallet_buy_option_detail)
                    if (detailImage != null) {
                        id = R.id.input_wallet_buy_option_detail_variable_price
                        val variablePriceInput = ViewBindings.findChildViewById<AppCompatEditText>(view,
                                R.id.input_wallet_buy_option_detail_variable_price)
                        if (variablePriceInput != null) {
                            id = R.id.text_wallet_buy_option_detail_description
                            val descriptionText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                    R.id.text_wallet_buy_option_detail_description)
                            if (descriptionText != null) {
                                id = R.id.text_wallet_buy_option_detail_title
                                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                        R.id.text_wallet_buy_option_detail_title)
                                if (titleText != null) {
                                    id = R.id.text_wallet_buy_option_variable_price_title
                                    // The variable-price title must be present, but it is not
                                    // stored in the binding.
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                    R.id.text_wallet_buy_option_variable_price_title) != null) {
                                        id = R.id.text_wallet_card_but_option_detail_variable_price_sign
                                        val priceSignText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                R.id.text_wallet_card_but_option_detail_variable_price_sign)
                                        if (priceSignText != null) {
                                            id = R.id.text_wallet_card_buy_option_detail_variable_price_error
                                            val priceErrorText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                    R.id.text_wallet_card_buy_option_detail_variable_price_error)
                                            if (priceErrorText != null) {
                                              id = R.id.view_selected
                                              val selectedView = ViewBindings.findChildViewById<View>(view, R.id.view_selected)
                                              if (selectedView != null) {
                                                // The layout's root must be a ConstraintLayout; any
                                                // other root type throws ClassCastException here.
                                                val layout = view as ConstraintLayout
                                                // Arguments are matched to the binding constructor
                                                // by position, so changing the order would attach
                                                // views to the wrong fields.
                                                binding = WalletCardBuyOptionBinding(layout, buyForGiftButton, buyForMeButton,
                                                        variablePriceGroup, detailImage, variablePriceInput, descriptionText,
                                                        titleText, priceSignText, priceErrorText, selectedView)
                                                return layout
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
        // getResourceName returns the full package:type/entry name for whichever id the checks
        // stopped at.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // b is cleared before the presenter reference is dropped, so the presenter, if still
        // referenced elsewhere, no longer reaches this fragment.
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the back callback and the listeners are attached, so it is already set
        // when any of them first fires.
        presenter = WalletCardPresenter(this)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, androidx.fragment.app.p0_2(this, 19, false))

        binding?.apply {
            // Taps on the root that no child consumes hide the keyboard, letting the user dismiss
            // it by tapping outside the amount field.
            root.hideKeyboardOnClick()
            // Layout changes of the price sign go to LayoutChangeHandler with type 1, which also
            // receives this fragment and the binding.
            textWalletCardButOptionDetailVariablePriceSign.addOnLayoutChangeListener(LayoutChangeHandler(1, this@WalletCardBuyOptionFragment, this))
            // Both buttons use BuyOptionClickListener, told apart only by type: 0 for buy-for-me
            // and 1 for buy-for-gift, so swapping the numbers swaps the actions.
            buttonWalletBuyOptionBuyForMe.setOnClickListener(BuyOptionClickListener(this@WalletCardBuyOptionFragment, 0))
            buttonWalletBuyOptionBuyForGift.setOnClickListener(BuyOptionClickListener(this@WalletCardBuyOptionFragment, 1))
            // ScrollingMovementMethod lets the description text scroll inside its own TextView.
            textWalletBuyOptionDetailDescription.movementMethod = ScrollingMovementMethod.getInstance()
            // Each value AmountTextWatcher passes out is forwarded by building a fresh
            // LambdaAdapter with type 3 and invoking it with that value, so no adapter instance is
            // kept between edits.
            inputWalletBuyOptionDetailVariablePrice.addTextChangedListener(AmountTextWatcher(inputWalletBuyOptionDetailVariablePrice, { LambdaAdapter(this@WalletCardBuyOptionFragment, 3)(it) }))
        }
    }

}
