package app.stripe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.views.ActivityDelegateFragment
import checkout.CheckoutSubmitter
import checkout.PaymentWebFragment
import com.cytatro.R

/**
 * Card payment on the gateway's page: CheckoutSubmitter asks for the transaction's payment page,
 * which this screen then shows; finishPayment closes it.
 */
class PaymentCompleteFragment : ActivityDelegateFragment(), PaymentWebFragment {

    var presenter: CheckoutSubmitter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<WebView>(R.id.web_payment_complete).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        presenter = CheckoutSubmitter(this)
    }

    fun loadPaymentPage(url: String) {
        hideLoading()
        view?.findViewById<WebView>(R.id.web_payment_complete)?.loadUrl(url)
    }

    fun finishPayment() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }
}
