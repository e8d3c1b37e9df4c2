/*
 * Routes WebView callbacks to one of several hosts chosen by the kind code. Kind 0 serves a
 * MasterPassFragment, 1 a ConfirmDialog, 2 a FinancialConnectionsSheetLiteActivity, and 3, the
 * no-argument default, a challenge handler. The host is kept untyped in target and cast inside
 * each branch, so kind and target must match, or the first callback that reaches the cast throws
 * ClassCastException. Page start and finish drive the dialog's progress and visibility, and load
 * errors become DialogWebException or ServiceException for the dialog. URL loading is intercepted
 * to parse callback or redirect URLs and pass their values to the host, and kinds without a branch
 * fall through to WebViewClient's default behavior.
 */
package app.stripe

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.challenge.ChallengeHandler
import app.challenge.ChallengeWebView
import app.models.InputField
import app.errors.DialogWebException
import app.errors.RequestError
import app.errors.ServiceException
import app.financial.LiteSheetViewModel
import app.handlers.ChallengeWebViewHolder
import app.cinema.model.MasterpassViewModel as MasterpassCard
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.CheckoutViewModel
import app.webdialog.ConfirmDialog
import app.webdialog.TextChecks
import app.webflow.WebUrlAction
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

class PaymentWebViewClient : WebViewClient {
    /**
     * Fixed per instance; every override switches on it to pick its branch.
     */
    @JvmField
    val kind: Int
    /**
     * The host for the branch, set by the second constructor or assigned afterwards for kind 3.
     */
    @JvmField
    var target: Any? = null

    /**
     * Target stays null here until assigned, and handleChallengeUri ignores challenge URLs while
     * it is null.
     */
    constructor() : super() {
        kind = 3
    }

    /**
     * The listener type is only a carrier; each branch casts target to the host class that kind
     * expects.
     */
    constructor(listener: View.OnCreateContextMenuListener, kind: Int) : super() {
        this.kind = kind
        target = listener
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> { // MasterPassFragment
                super.onPageFinished(view, url)
                val fragment = target as MasterPassFragment
                val presenter = fragment.mPresenter
                // hideLoading runs only while the presenter still has a view.
                if (presenter.view != null) {
                    fragment.hideLoading()
                }
            }
            1 -> { // ConfirmDialog
                super.onPageFinished(view, url)
                val dialog = target as ConfirmDialog
                // The same needsOnBackPressed check guards show in onPageStarted, so show and
                // dismiss always follow one flag.
                if (!dialog.needsOnBackPressed) {
                    dialog.progressDialog?.dismiss()
                }
                dialog.backgroundView?.setBackgroundColor(0)
                dialog.contentView?.setVisibility(0)
                dialog.closeImage?.setVisibility(0)
                // pageLoaded becomes true on the first finished page and is never reset here.
                dialog.pageLoaded = true
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (kind) {
            1 -> { // ConfirmDialog
                super.onPageStarted(view, url, favicon)
                val dialog = target as ConfirmDialog
                if (!dialog.needsOnBackPressed) {
                    dialog.progressDialog?.show()
                }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            0 -> { // MasterPassFragment
                // Errors are ignored here
            }
            1 -> { // ConfirmDialog
                super.onReceivedError(view, errorCode, description, failingUrl)
                val dialog = target as ConfirmDialog
                // The raw description, code and failing URL are wrapped so the dialog reports them
                // through its usual onError path.
                dialog.onError(DialogWebException(description, errorCode, failingUrl))
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (kind) {
            1 -> { // ConfirmDialog
                super.onReceivedSslError(view, handler, error)
                // For the dialog the SSL error is always cancelled, so the page is not loaded, and
                // onError gets a fixed code with no description or URL.
                handler.cancel()
                val dialog = target as ConfirmDialog
                dialog.onError(DialogWebException(null, -11, null))
            }
            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        when (kind) {
            3 -> { // 3DS challenge
                // The challenge check runs on every intercepted request before the data-URL
                // filter, so a challenge URL is still caught even though its response is blanked.
                handleChallengeUri(request.url)
                // Only data URLs are loaded; every other request gets an empty response
                val isData = URLUtil.isDataUrl(request.url.toString())
                return if (isData) {
                    super.shouldInterceptRequest(view, request)
                } else {
                    // A response with null MIME type, encoding and body stands in for the real
                    // resource, so the request is not fetched.
                    WebResourceResponse(null, null, null)
                }
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        when (kind) {
            2 -> { // Financial Connections lite sheet
                val activity = target as FinancialConnectionsSheetLiteActivity
                val url = request?.url
                if (url != null) {
                    // Any non-null URL is consumed and run through WebUrlAction with the current
                    // state. A null state is caught by runCatching and logged instead of crashing,
                    // and true is still returned so the WebView never loads the URL itself.
                    val viewModel = activity.E0.value as LiteSheetViewModel
                    val action = WebUrlAction(url.toString(), viewModel)
                    runCatching {
                        val state = requireNotNull(viewModel.state.value)
                        action.invoke(state)
                    }.onFailure { viewModel.logError("State is null", it) }
                    return true
                }
                // Without a URL, false lets the WebView handle the request normally.
                return false
            }
            3 -> { // 3DS challenge
                // Every request is consumed for kind 3; a null request throws from the non-null
                // assertion.
                handleChallengeUri(request!!.url)
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when (kind) {
            0 -> { // MasterPassFragment
                // Invalid URLs are neither loaded nor parsed, and the final return of true makes
                // the WebView skip them.
                if (URLUtil.isValidUrl(url)) {
                    // A valid URL is loaded explicitly, including the callback URL, before it is
                    // parsed.
                    view.loadUrl(url!!)
                    if (url.startsWith("cytatro-masterpass://callback/")) {
                        val presenter = (target as MasterPassFragment).mPresenter
                        // The last path segment carries the callback parameters
                        val segments = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (segments.isNotEmpty()) {
                            val query = segments[segments.size - 1]
                            val params = HashMap<String, String>()
                            val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (pair in pairs) {
                                // A pair without '=' maps its key to an empty string, values are
                                // URL-decoded, and a repeated key keeps its last value.
                                val keyValue = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                var value: String
                                try {
                                    value = if (keyValue.size > 1) URLDecoder.decode(keyValue[1], "UTF-8") else ""
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                    value = ""
                                }
                                params[keyValue[0]] = value
                            }
                            // Only success equal to exactly "1" counts; any other or missing value
                            // takes the error branch.
                            if (params["success"] == "1") {
                                val reference = presenter.reference
                                // The card takes the presenter's reference as its key. All other
                                // fields are cleared and then filled from the parameters, so a
                                // missing parameter leaves that field null.
                                val card = MasterpassCard()
                                card.mpKey = reference
                                card.mpToken = null
                                card.mpCreditCardNumber = null
                                card.mpUserName = null
                                card.mpUserEmail = null
                                card.mpCardBrand = null
                                card.mpUserName = params["cardholder"]
                                card.mpCreditCardNumber = params["credit_card"]
                                card.mpCardBrand = params["card_brand"]
                                card.mpToken = params["token"]
                                card.mpUserEmail = params["contact_email"]
                                val fragment = presenter.view as MasterPassFragment?
                                if (fragment != null) {
                                    val host = fragment.requireActivity()
                                    // The key matches the one ViewModelProvider uses by default
                                    // for this class, so the activity's existing CheckoutViewModel
                                    // instance is returned rather than a separate one.
                                    val provider = ViewModelProvider(host.viewModelStore, host.defaultViewModelProviderFactory, host.defaultViewModelCreationExtras)
                                    val modelClass = CheckoutViewModel::class
                                    val className = modelClass.qualifiedName
                                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                    val viewModel = provider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
                                        modelClass.java
                                    ) as CheckoutViewModel
                                    // The card and its email are written to the shared view model
                                    // before the CVV input fragment is opened.
                                    viewModel.seatPickLive.value = card
                                    viewModel.timerLive.value = card.mpUserEmail
                                    (fragment.requireActivity() as CheckoutActivity).openInputFragment(InputField.CVV)
                                }
                            } else {
                                val fragment = presenter.view as MasterPassFragment?
                                fragment?.hideLoading()
                                val errorTarget = presenter.view as MasterPassFragment?
                                errorTarget?.showErrorMessage("Error al conectarse con Masterpass. Int\u00e9ntelo nuevamente m\u00e1s tarde")
                            }
                        }
                        // After a callback URL the method returns false, while every other valid
                        // URL returns true.
                        return false
                    }
                }
                return true
            }
            1 -> { // ConfirmDialog
                val dialog = target as ConfirmDialog
                val uri = Uri.parse(url!!)
                var handleTouch = false
                if (uri.getPath() != null) {
                    // Paths such as /dialog/oauth or /v2.3/dialog/oauth match, and a URL counts as
                    // a dialog page when it matches this pattern or contains "touch".
                    handleTouch = Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", uri.getPath()!!)
                }

                // Redirect URLs carry the result: the error name and message are each read from
                // the first present key among several alternatives.
                if (url.startsWith(dialog.redirectUrl)) {
                    val values = dialog.parseResponseUrl(url)
                    var error = values.getString("error")
                    if (error == null) error = values.getString("error_type")
                    var errorMessage = values.getString("error_msg")
                    if (errorMessage == null) errorMessage = values.getString("error_message")
                    if (errorMessage == null) errorMessage = values.getString("error_description")
                    val errorCodeStr = values.getString("error_code")
                    var errorCode = -1
                    // errorCode stays -1 when the code is absent, empty or not a number, as with
                    // error_code=abc.
                    if (errorCodeStr != null && !TextChecks.isNullOrEmpty(errorCodeStr)) {
                        try {
                            errorCode = errorCodeStr.toInt()
                        } catch (e: NumberFormatException) {
                            // errorCode stays -1
                        }
                    }

                    // Success needs no error name, no message and no code. The completed flag
                    // keeps onComplete from firing twice if the redirect loads again.
                    if (TextChecks.isNullOrEmpty(error) && TextChecks.isNullOrEmpty(errorMessage) && errorCode == -1) {
                        val listener = dialog.listener
                        if (listener != null && !dialog.completed) {
                            dialog.completed = true
                            listener.onComplete(values, null)
                            dialog.dismiss()
                        }
                    } else if (error != null && (error == "access_denied" || error == "OAuthAccessDeniedException")) {
                        dialog.cancel()
                    } else if (errorCode == 4201) {
                        dialog.cancel()
                    } else {
                        // Every other error combination becomes a ServiceException passed to
                        // onError.
                        val errorToReport = RequestError(error, errorCode, errorMessage)
                        dialog.onError(ServiceException(errorToReport, errorMessage))
                    }
                } else if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel()
                } else if (!handleTouch && !url.contains("touch", false)) {
                    try {
                        dialog.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        return false
                    }
                } else {
                    // Dialog pages and "touch" URLs load inside the WebView.
                    return false
                }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    fun handleChallengeUri(uri: Uri) {
        if (uri.toString().lowercase(Locale.ENGLISH).startsWith("https://emv3ds/challenge")) {
            val handler = target as ChallengeHandler?
            if (handler != null) {
                val cresField = uri.query.orEmpty()
                val webView = (handler as ChallengeWebViewHolder).view as ChallengeWebView
                webView.cres = cresField
                val listener = webView.clickListener
                if (listener != null) listener.onClick(webView)
            }
        }
    }
}
