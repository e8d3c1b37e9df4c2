/*
 * Shows the checkout's payment suggestion list and the disclaimer text beneath it. onCreateView
 * binds the layout, and onViewCreated installs a linear RecyclerView with a
 * PaymentSuggestionsAdapter and creates a PaymentSuggestionFragment presenter that holds this
 * fragment. onResume reads the presenter's view model to fill the list and build the disclaimer.
 * onDestroyView clears the presenter's view reference, logs the seconds spent on the screen and
 * drops the binding, so the binding exists only between view creation and destruction.
 */
package app.checkout4

import app.ui4.PaymentSuggestionsAdapter
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.views.ActivityDelegateFragment
import com.cytatro.R
import app.ui.ViewRef
import databinding.FragmentCheckoutPaymentSuggestionsBinding
import listeners.PaymentSuggestionListener
import app.cinema.model.PaymentSuggestionViewModel
import org.joda.time.DateTime
import app.presenter.PaymentSuggestionFragment

class CheckoutPaymentFragment : ActivityDelegateFragment(), ViewRef {
    var binding: FragmentCheckoutPaymentSuggestionsBinding? = null
    var presenter: PaymentSuggestionFragment? = null

    /**
     * Replaces the adapter's whole list and redraws it. Nothing happens when the view is gone or
     * the adapter is not a PaymentSuggestionsAdapter.
     */
    fun updatePaymentSuggestions(itemPayments: List<PaymentSuggestionViewModel>) {
        (binding?.recyclerCheckoutSelectPaymentSuggestions?.adapter as? PaymentSuggestionsAdapter)?.let {
            it.items = itemPayments
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_checkout_payment_suggestions, container, false).also { v ->
        binding = FragmentCheckoutPaymentSuggestionsBinding.bind(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.recyclerCheckoutSelectPaymentSuggestions.layoutManager =
                LinearLayoutManager(b.recyclerCheckoutSelectPaymentSuggestions.context)
            b.recyclerCheckoutSelectPaymentSuggestions.setHasFixedSize(true)
            b.recyclerCheckoutSelectPaymentSuggestions.adapter = PaymentSuggestionsAdapter(PaymentSuggestionListener(this))
        }
        // A new presenter is made each time the view is created, replacing any earlier one.
        presenter = PaymentSuggestionFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.let { p ->
            p.b = null
            // Elapsed time in seconds within the day, for example a start at 30 000 ms and now at
            // 95 000 ms gives 65.
            val seconds = (DateTime().millisOfDay - p.startMillis) / 1000
            Analytics.logEvent(AnalyticsClickEvent.CHECKOUT, AnalyticsAction.TIME_PAYMENT_SUGGESTION, time = seconds)
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter?.run {
            val model = viewModel
            (b as CheckoutPaymentFragment?)?.hideLoading()
            model.showDetailsLive.value?.let{ showInfo ->
                val payments = showInfo.paymentSuggestions ?: emptyList()
                items = payments
                (b as CheckoutPaymentFragment?)?.updatePaymentSuggestions(payments)
                // The candy bar notice applies when the model is candy-bar-only or any extras are
                // in the summary. The ticket notice applies when any item is selected.
                val hasCandyBar = model.candyBarOnly || !model.extrasSummaryLive.value.isNullOrEmpty()
                val hasTickets = model.getSelectedItems().isNotEmpty()
                (b as CheckoutPaymentFragment?)?.let { h ->
                    val disclaimer = (showInfo.extraItems.orEmpty()).takeIf { it.isNotEmpty() }?.joinToString(separator = "") { e -> "\n\n${e.text}" } ?: ""
                    // Goes through findViewById on the fragment view, so nothing is set when the
                    // view or the text view is absent.
                    h.view?.findViewById<AppCompatTextView>(R.id.text_ticket_disclaimer)?.text =
                        with (StringBuilder(disclaimer)) {
                            if (hasTickets) {
                                // A blank line is added only when text already precedes it, so
                                // with no extras the ticket notice starts at the top.
                                if (isNotEmpty()) { append('\n'); append('\n') }
                                append(h.getString(R.string.buy_tickets_disclaimer))
                            }
                            if (hasCandyBar) {
                                if (isNotEmpty()) { append('\n'); append('\n') }
                                append(h.getString(R.string.candy_bar_only_ticket_disclaimer))
                            }
                            toString()
                        }
                }
            }
        }
    }
}
