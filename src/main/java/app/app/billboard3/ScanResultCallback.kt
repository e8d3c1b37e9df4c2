package app.app.billboard3

import androidx.activity.result.ActivityResultCallback
import app.screens.WalletAddCardFragment
import com.journeyapps.barcodescanner.ScanIntentResult

/** Receives a barcode scan's result; kind 11 is the add-card form. */
class ScanResultCallback(private val target: Any?, private val kind: Int) : ActivityResultCallback<ScanIntentResult> {

    override fun onActivityResult(result: ScanIntentResult) {
        when (kind) {
            11 -> {
                // A cancelled scan has no contents and leaves the form as it is. The scanned code
                // is the card number; the field's watcher stores it.
                val contents = result.contents ?: return
                val fragment = target as WalletAddCardFragment
                fragment.binding?.inputWalletAddCardNumber?.setText(contents)
            }
        }
    }
}
