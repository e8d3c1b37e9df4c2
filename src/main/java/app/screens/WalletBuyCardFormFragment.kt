/*
 * Runs the wallet card purchase form: the view wires its buttons and text fields to a
 * SeatSelectionFragment presenter. A PaymentSheetManager, made once in onCreate, reports payment
 * errors and results back to that presenter. A new presenter is made each time the view is
 * created, and it is dropped, with its scope cancelled, when the view is destroyed.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cinema.ui.SeatSelectionFragment
import app.ui.ViewRef
import app.extensions.hideKeyboardOnClick
import app.stripe.PaymentCallbacks
import app.stripe.PaymentSheetManager
import app.ui.views.ActivityDelegateFragment
import app.ui4.ClickHandler
import app.ui4.FieldTextWatcher
import com.cytatro.databinding.FragmentWalletBuyCardFormBinding
import kotlinx.coroutines.cancel

class WalletBuyCardFormFragment : ActivityDelegateFragment(), ViewRef {

	var binding: FragmentWalletBuyCardFormBinding? = null
	var controller: PaymentSheetManager? = null
	@JvmField var presenter: SeatSelectionFragment? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The callbacks read the presenter field when they fire, so they reach the current
		// presenter and do nothing while there is none.
		with(
			PaymentCallbacks(
				{ error -> presenter?.onPaymentError(error) },
				{ presenter?.onPaymentResult() }
			)
		) { controller = PaymentSheetManager(this@WalletBuyCardFormFragment, this) }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return FragmentWalletBuyCardFormBinding.inflate(inflater, container, false).also { binding = it }.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Cancelling the scope ends its coroutines before the presenter is dropped.
		presenter?.run {
			b = null
			scope.cancel()
		}

		presenter = null
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		presenter = SeatSelectionFragment(this)

		binding?.run {
			val buyButton = buttonWalletBuyCardFormBuy
			val giftEmailButton = buttonWalletBuyCardFormGiftEmail
			val emailMessage = containerWalletBuyCardFormInputMessage
			val emailEditText = emailMessage.editTextMessage
			// The e-mail gift option starts out selected.
			giftEmailButton.isSelected = true
			// One listener switches between the e-mail and WhatsApp gift options
			val giftOptionListener = ClickHandler(8, this, this@WalletBuyCardFormFragment)
			giftEmailButton.setOnClickListener(giftOptionListener)
			buttonWalletBuyCardFormGiftWhatsapp.setOnClickListener(giftOptionListener)
			buyButton.setOnClickListener {
				presenter?.onBuyClicked()
			}
			buyButton.hideKeyboardOnClick()

			with(emailEditText) {
				// The += copies the existing filters into a new array with this one added, so
				// filters already on the field stay in place.
				filters += NewlineStrippingFilter(this@WalletBuyCardFormFragment)
				addTextChangedListener(FieldTextWatcher(2, this@WalletBuyCardFormFragment, this@run))
			}
			emailMessage.viewMessageShowIcon.setOnClickListener {
				// Clearing the Editable counts as an edit, so the FieldTextWatcher added above
				// sees it.
				emailMessage.editTextMessage.text?.clear()
			}
			// Each field gets its own watcher, and the watchers are told apart only by their
			// index.
			editTextWalletBuyCardFormGiftName.addTextChangedListener(SearchTextWatcher(this@WalletBuyCardFormFragment, 0))
			editTextWalletBuyCardFormName.addTextChangedListener(SearchTextWatcher(this@WalletBuyCardFormFragment, 1))
			editTextWalletBuyCardFormEmail.addTextChangedListener(SearchTextWatcher(this@WalletBuyCardFormFragment, 2))
			editTextWalletBuyCardFormGiftEmail.addTextChangedListener(SearchTextWatcher(this@WalletBuyCardFormFragment, 3))
		}
	}
}
