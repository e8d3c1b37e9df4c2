/*
 * Keeps navigation inside the same WebView: valid URLs load in place, every link counts as
 * handled, and load errors are ignored.
 */
package app.screens

import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlWebViewClient : WebViewClient() {
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (URLUtil.isValidUrl(url)) {
            view.loadUrl(url!!)
            return true
        }
        return true
    }
}
