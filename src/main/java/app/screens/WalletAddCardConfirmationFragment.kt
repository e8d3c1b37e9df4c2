/*
 * Confirms adding a wallet card. When the view is created it builds a WalletCardPresenter,
 * registers a back-press callback tied to the view lifecycle, and wires the buttons: close and
 * cancel share one listener and confirm gets its own. onDestroyView clears the presenter's b
 * field, the presenter and the binding, so all three are rebuilt on each view creation.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.p0_2
import com.cytatro.R
import app.ui.views.ActivityDelegateFragment
import app.cinema.ui.WalletCardPresenter
import app.binding.wallet.WalletAddCardConfirmationBinding
import app.ui.ViewRef

class WalletAddCardConfirmationFragment : ActivityDelegateFragment(), ViewRef {

    @JvmField var presenter: WalletCardPresenter? = null
    var binding: WalletAddCardConfirmationBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_wallet_add_card_confirmation, container, false)
        binding = WalletAddCardConfirmationBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = WalletCardPresenter(this@WalletAddCardConfirmationFragment)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // recreating the view does not stack callbacks.
        requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, p0_2(this, 16, false))
        binding?.apply {
            // One listener instance created with 0 serves both close and cancel, so both buttons
            // take the same action.
            CardConfirmClickListener(this@WalletAddCardConfirmationFragment, 0).also {
                closeButton.setOnClickListener(it)
                cancelButton.setOnClickListener(it)
            }
            confirmButton.setOnClickListener(CardConfirmClickListener(this@WalletAddCardConfirmationFragment, 1))
        }
    }

}
