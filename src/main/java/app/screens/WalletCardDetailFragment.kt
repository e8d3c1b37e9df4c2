/*
 * Shows one wallet card: onCreateView checks that every required view exists, keeps the root and
 * fourteen views in WalletCardItemBinding, and otherwise throws naming the first missing one.
 * initUI then creates a WalletCardPresenter with this fragment as its WalletCardView and forwards
 * pull-to-refresh, delete and buy-another actions to it. The presenter and binding exist only
 * while the view exists. onDestroyView detaches the presenter's b before dropping both, and
 * showError also stops any refresh spinner.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytatro.R
import androidx.viewbinding.ViewBindings
import app.cinema.ui.WalletCardPresenter
import app.databinding.WalletCardItemBinding
import app.contracts.WalletCardView
import app.ui.views.ActivityDelegateFragment
import app.extensions.hideKeyboardOnClick

class WalletCardDetailFragment : ActivityDelegateFragment(), WalletCardView {
    /**
     * Non-null from initUI until onDestroyView; the handlers call it with ?., so they do nothing
     * once it is cleared.
     */
    var presenter: WalletCardPresenter? = null
    var binding: WalletCardItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_wallet_card_detail, parent, false)

        // id of the first required view that is missing from the layout
        var missingId = R.id.button_wallet_card_detail_buy_another
        // Each step sets missingId before its lookup and leaves via return@run on null, so the
        // throw after the block names the first absent view. For instance, a missing delete button
        // leaves missingId at R.id.button_wallet_card_detail_delete.
        run {
            val buttonBuyAnother = ViewBindings.findChildViewById<View>(v, R.id.button_wallet_card_detail_buy_another) as AppCompatButton?
                ?: return@run
            missingId = R.id.button_wallet_card_detail_delete
            val buttonDelete = ViewBindings.findChildViewById<View>(v, R.id.button_wallet_card_detail_delete) as AppCompatButton?
                ?: return@run
            missingId = R.id.button_wallet_card_detail_recharge
            // This button and three text views below are only required to exist and are not stored
            // in the binding.
            ViewBindings.findChildViewById<View>(v, R.id.button_wallet_card_detail_recharge) as AppCompatButton?
                ?: return@run
            missingId = R.id.group_wallet_card_detail_balance_combos
            val groupBalanceCombos = ViewBindings.findChildViewById<View>(v, R.id.group_wallet_card_detail_balance_combos) as Group?
                ?: return@run
            missingId = R.id.group_wallet_card_detail_balance_tickets
            val groupBalanceTickets = ViewBindings.findChildViewById<View>(v, R.id.group_wallet_card_detail_balance_tickets) as Group?
                ?: return@run
            missingId = R.id.image_wallet_card_detail
            val imageCard = ViewBindings.findChildViewById<View>(v, R.id.image_wallet_card_detail) as AppCompatImageView?
                ?: return@run
            missingId = R.id.image_wallet_card_detail_barcode
            val imageBarcode = ViewBindings.findChildViewById<View>(v, R.id.image_wallet_card_detail_barcode) as AppCompatImageView?
                ?: return@run
            missingId = R.id.nested_scroll_view_wallet_card_detail_content
            val nestedScrollView = ViewBindings.findChildViewById<View>(v, R.id.nested_scroll_view_wallet_card_detail_content) as NestedScrollView?
                ?: return@run
            missingId = R.id.swipe_refresh_wallet_card_detail
            val swipeRefresh = ViewBindings.findChildViewById<View>(v, R.id.swipe_refresh_wallet_card_detail) as SwipeRefreshLayout?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_combos
            val textBalanceCombos = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_combos) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_combos_label
            ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_combos_label) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_expiration_date
            val textExpirationDate = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_expiration_date) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_money
            val textBalanceMoney = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_money) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_tickets
            val textBalanceTickets = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_tickets) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_tickets_label
            ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_tickets_label) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_balance_title
            ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_balance_title) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_number
            val textCardNumber = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_number) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_wallet_card_detail_type
            val textCardType = ViewBindings.findChildViewById<View>(v, R.id.text_wallet_card_detail_type) as AppCompatTextView?
                ?: return@run

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            val root = v as LinearLayout
            binding = WalletCardItemBinding(
                root, buttonBuyAnother, buttonDelete, groupBalanceCombos, groupBalanceTickets, imageCard,
                imageBarcode, nestedScrollView, swipeRefresh, textBalanceCombos, textExpirationDate,
                textBalanceMoney, textBalanceTickets, textCardNumber, textCardType
            )
            // Leaves onCreateView directly because run is inline, so the throw below runs only
            // after a failed lookup.
            return root
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's b is cleared while presenter is still held, because after the next line
        // it can no longer be reached.
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
    }

    private fun initUI() {
        // A new presenter is made each time the view is created, since onDestroyView discards the
        // previous one.
        presenter = WalletCardPresenter(this)

        // Runs only when binding is set, which onCreateView guarantees by either returning or
        // throwing.
        binding?.run {
            nestedScrollView.hideKeyboardOnClick()

            // Each listener reads the presenter field at event time rather than capturing it, so
            // events after onDestroyView find null and are ignored.
            swipeRefresh.setOnRefreshListener {
                presenter?.refreshCards()
            }

            buttonDelete.setOnClickListener {
                presenter?.onClickDeleteCard()
            }

            buttonBuyAnother.setOnClickListener {
                presenter?.onClickAddCard()
            }
        }
    }

    override fun showError(message: String?) {
        super.showError(message)
        // Stops the pull-to-refresh spinner so it does not keep spinning after an error is shown;
        // this is skipped when there is no binding.
        binding?.swipeRefresh?.isRefreshing = false
    }
}
