/*
 * Shows the privacy notice in a WebView under a toolbar with a close button. onCreateView binds
 * the required children by hand into a WebviewWithToolbarBinding. onViewCreated creates a
 * CouponsFragment presenter, loads the page, wires the close button to pop the back stack, and
 * sets the title through the presenter's b. onDestroyView clears the presenter's b and drops the
 * binding.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.views.ActivityDelegateFragment
import com.cytatro.R
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import layouts.WebviewWithToolbarBinding
import app.ui.ViewRef
import app.cinema.ui.CouponsFragment

class PrivacyPolicyFragment : ActivityDelegateFragment(), ViewRef {
    lateinit var mPresenter: CouponsFragment

    var binding: WebviewWithToolbarBinding? = null

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_webview_with_toolbar, container, false)
        // Each required child is looked up, and if it is absent a NullPointerException naming the
        // resource ID is thrown, so a layout mismatch fails at inflation.
        val closeButton =
            ViewBindingUtils.findChildViewById(rootView, R.id.button_webview_with_toolbar_close) as ImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.button_webview_with_toolbar_close)
                    )
                )
        // The header is only checked for presence; it is not kept in the binding.
        ViewBindingUtils.findChildViewById(rootView, R.id.header_webview_with_toolbar) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.header_webview_with_toolbar)
                )
            )
        val title =
            ViewBindingUtils.findChildViewById(rootView, R.id.text_webview_with_toolbar_title) as AppCompatTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.text_webview_with_toolbar_title)
                    )
                )
        val webView = ViewBindingUtils.findChildViewById(rootView, R.id.webview_with_toolbar) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.webview_with_toolbar)
                )
            )
        val layout = rootView as RelativeLayout
        binding = WebviewWithToolbarBinding(
            layout,
            closeButton,
            title,
            webView,
            7
        )
        return layout
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // mPresenter is set only in onViewCreated, so this guard avoids
        // UninitializedPropertyAccessException when the view is destroyed before that ran.
        if (::mPresenter.isInitialized) {
            mPresenter.b = null
        }
        // Dropping the binding keeps no view references past the fragment's view.
        binding = null
    }

    public override fun onViewCreated(fragmentView: View, savedInstanceState: Bundle?) {
        // A new presenter is created on each view creation, replacing any earlier one.
        mPresenter = CouponsFragment(this, 3)
        binding?.apply {
            val webView = this.webView as WebView
            webView.loadUrl("https://theater.example/privacidadvisitantes")
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // UrlWebViewClient keeps followed links inside this WebView.
            webView.webViewClient = UrlWebViewClient()
            (closeButton as ImageButton).setOnClickListener(ActionClickListener2(this@PrivacyPolicyFragment, 0))
        }
        (mPresenter.b as PrivacyPolicyFragment?)?.let { fragment ->
            fragment.binding?.let {
                (it.title as AppCompatTextView).text = "Aviso de privacidad"
            }
        }
    }
}
