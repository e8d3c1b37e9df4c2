/*
 * Shows the checkout in a web view: the layout is inflated first, then the web view inside it is
 * set up once the fragment's view exists. The presenter is built together with the fragment
 * itself.
 */
package app.stripe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ui.views.ActivityDelegateFragment
import checkout.PaymentWebFragment
import com.cytatro.R

/** The MasterPass checkout page; PaymentWebViewClient (kind 0) follows its loading. */
class MasterPassFragment : ActivityDelegateFragment(), PaymentWebFragment {

    /**
     * Made at construction with this fragment, so it already exists before onCreateView and stays
     * the same across view rebuilds.
     */
    @JvmField
    val mPresenter = MasterPassPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_masterpass, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<WebView>(R.id.web_masterpass).apply {
            // JavaScript is turned on and the client is attached here; this method loads no page
            // itself.
            settings.javaScriptEnabled = true
            webViewClient = PaymentWebViewClient(this@MasterPassFragment, 0)
        }
    }
}
