/*
 * Builds a card-token request for the payment gateway and starts a device-data session through a
 * hidden WebView. The openPayClient property is built once, when the object is first used, from
 * the merchant id and public key in the stored settings. So settings must be saved before that
 * first use, or the ids stay null for the rest of the process. createToken turns the card input
 * into a CardData and reads the DeviceCollector back from the wrapper's target. It then starts the
 * device page with a fresh session id and finally passes the client, card and callback to k and
 * executes it.
 */
package com.teldarex.trinum.trinumdal

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import card.CardData
import com.teldarex.trinum.trinumdal.input.CreditCardInputModel
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.useinsider.insider.k
import device.DeviceCollector
import device.DeviceJsInterface
import device.OperationCallback
import device.OperationResult
import errors.CommunicationError
import errors.ServiceError
import gateway.GatewayClient
import gateway.GatewayConfig
import io.sentry.M
import app.capture.internal.TypedWrapper
import java.lang.reflect.InvocationTargetException
import java.util.UUID

object OpenPayManager {

    /**
     * Carries the token id and device id that onSuccess receives.
     */
    class OpenPayInfo(var token_id: String, var device_id: String)

    interface OpenPayCallback {
        fun onSuccess(info: OpenPayInfo)
        fun onError(errorCode: Int)
    }

    /**
     * Reads settings only once, so later changes to the merchant id or public key do not reach
     * this client.
     */
    private val openPayClient: TypedWrapper = run {
        val openPayMerchantId: String? = SettingsManager.getSettings()?.openPayMerchantId
        val openPayPublicKey: String? = SettingsManager.getSettings()?.openPayPublicKey

        val client = TypedWrapper(15, false)
        // Double-checked locking keeps the first GatewayConfig ever stored, so a config set
        // earlier elsewhere wins over these settings.
        if (GatewayConfig.instance == null) {
            synchronized(GatewayConfig::class.java) {
                if (GatewayConfig.instance == null) {
                    GatewayConfig.instance = GatewayConfig().apply {
                        baseUrl = "https://api.openpay.mx"
                        merchantId = openPayMerchantId; publicKey = openPayPublicKey
                    }
                }
            }
        }
        val config: GatewayConfig = GatewayConfig.instance!!
        // Reflective client setup; failures are ignored
        try {
            val constructor = GatewayClient::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java)
            constructor.isAccessible = true
            M(constructor.newInstance(config.baseUrl, config.merchantId, config.publicKey))
        } catch (e: NoSuchMethodException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: InvocationTargetException) {
        }
        // Holds the base URL and merchant id that createToken later uses to build the device page
        // address.
        val deviceCollector = DeviceCollector(0).apply {
            baseUrl = "https://api.openpay.mx"
            merchantId = openPayMerchantId
        }
        client.target = deviceCollector
        client
    }

    fun createToken(activity: Activity, cc: CreditCardInputModel, callback: OpenPayCallback) {

        val card = CardData().apply {
            holderName = cc.cardName
            cardNumber = cc.numberWithoutFormat
            // Pads the month to two digits, so 3 becomes "03"; a null month leaves the field null.
            expirationMonth = cc.expiryMonth?.let { String.format("%02d", it) }
            // Pads the year to two digits, so 7 becomes "07".
            expirationYear = String.format("%02d", cc.decadeYear)
            cvv = cc.cvv
        }

        val df: DeviceCollector = openPayClient.target as DeviceCollector
        var deviceSessionId: String? = null

        try {
            // A random UUID without dashes has 32 hex characters, and index 12 is its version
            // digit "4". That digit is replaced by 'A', so the length stays 32.
            var sessionId = UUID.randomUUID().toString().replace("-", "")
            sessionId = sessionId.substring(0, 12) + 'A' + sessionId.substring(13)

            // The WebView is never shown; it only loads the device page and is destroyed once that
            // page finishes.
            val captureView = WebView(activity)
            captureView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Posting the destroy lets it run after onPageFinished returns, rather than
                    // inside the WebView's own callback.
                    view?.post { view.destroy() }
                }
            }
            captureView.settings.javaScriptEnabled = true
            val javaScriptInterface = DeviceJsInterface().apply { this.activity = this@OpenPayManager.let { _ -> activity } }
            // Page scripts reach this bridge object under the name "Android".
            captureView.addJavascriptInterface(javaScriptInterface, "Android")
            // loadUrl returns at once, so the token request below starts before the page has
            // finished loading.
            captureView.loadUrl(df.baseUrl + "/oa/logo.htm?m=" + df.merchantId + "&s=" + sessionId)
            deviceSessionId = sessionId

        } catch (ex: Exception) {
            // A failure here is only logged, and the token request still goes ahead.
            DeviceCollector.log(DeviceCollector::class.java.name, ex.message)
            ex.message
        }

        val tokenCallback = object : OperationCallback {
            override fun onCommunicationError(error: CommunicationError) {
                throw NullPointerException()
            }

            override fun onError(error: ServiceError) {
                throw NullPointerException()
            }

            override fun onSuccess(result: OperationResult) {
                throw NullPointerException()
            }
        }
        k(openPayClient, card, tokenCallback).execute()
    }

}
