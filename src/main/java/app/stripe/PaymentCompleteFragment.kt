package app.stripe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.views.ActivityDelegateFragment
import checkout.CheckoutSubmitter
import checkout.PaymentWebFragment
import com.cytatro.R

/**
 * Card payment on the gateway's page: CheckoutSubmitter asks for the transaction's payment page,
 * which this screen then shows; finishPayment closes it. The page returns the buyer through the app's own
 * link (cytatro-payments://callback/...), which goes to Android as a link opened anywhere else would, and
 * the manifest routes it to CheckoutActivity; the page closes, so a retry opens a new one.
 */
class PaymentCompleteFragment : ActivityDelegateFragment(), PaymentWebFragment {

    var presenter: CheckoutSubmitter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<WebView>(R.id.web_payment_complete).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    if (URLUtil.isNetworkUrl(request.url.toString())) return false
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    finishPayment()
                    return true
                }
            }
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
