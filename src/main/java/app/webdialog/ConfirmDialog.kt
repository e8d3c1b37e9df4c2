package app.webdialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A confirmation dialog; its cancel button (ClickDispatcher case 10) closes it. As a web dialog
 * (PaymentWebViewClient kind 1) it shows a page until the page goes to [redirectUrl], and tells
 * [listener] once how it ended.
 */
open class ConfirmDialog : DialogFragment() {
    /** Told how the web dialog ended: its values, or the error. */
    fun interface OnCompleteListener {
        fun onComplete(values: Bundle?, error: Exception?)
    }

    /** The URL that ends the web dialog; its parameters are the result. */
    var redirectUrl: String = "fbconnect://success"

    var listener: OnCompleteListener? = null

    /** Whether the listener was already told; it is told once. */
    var completed: Boolean = false

    /** Whether the dialog handles back itself; then no progress dialog is shown while a page loads. */
    var needsOnBackPressed: Boolean = false

    var progressDialog: Dialog? = null
    var backgroundView: View? = null
    var contentView: View? = null
    var closeImage: View? = null

    /** Whether a page has finished loading. */
    var pageLoaded: Boolean = false

    fun cancel() {
        dismiss()
    }

    /** Tells the listener of [error], once, and closes the dialog. */
    fun onError(error: Throwable) {
        val current = listener
        if (current != null && !completed) {
            completed = true
            current.onComplete(null, error as? Exception ?: RuntimeException(error))
            dismiss()
        }
    }

    /** The parameters of [url]'s query and fragment, the fragment's winning when both name one. */
    fun parseResponseUrl(url: String): Bundle {
        val values = Bundle()
        val uri = Uri.parse(url)
        for (part in listOf(uri.encodedQuery, uri.encodedFragment)) {
            if (part.isNullOrEmpty()) continue
            for (pair in part.split("&")) {
                if (pair.isEmpty()) continue
                val keyValue = pair.split("=", limit = 2)
                values.putString(Uri.decode(keyValue[0]), if (keyValue.size > 1) Uri.decode(keyValue[1]) else "")
            }
        }
        return values
    }
}
