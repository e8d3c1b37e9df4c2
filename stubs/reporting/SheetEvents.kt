// Stand-ins for the card payment SDK's sheet shown and closed events, under the names the app's code
// names (the payment processor's SDK is not rebuilt). kind is the event's variant as the code gives it.
package reporting

class ShownEvent(
    @JvmField val mode: String?,
    @JvmField val currency: String?,
    @JvmField val isDeferred: Boolean,
    @JvmField val linkEnabled: Boolean,
    @JvmField val googlePayReady: Boolean,
    @JvmField val scanEnabled: Boolean,
    @JvmField val kind: Int,
) : ReporterEvent() {
    override fun eventName(): String = "sheet_shown"

    override val params: Map<String, Any?>
        get() = mapOf(
            "mode" to mode,
            "currency" to currency,
            "is_deferred" to isDeferred,
            "link_enabled" to linkEnabled,
            "google_pay_ready" to googlePayReady,
            "scan_enabled" to scanEnabled,
        )
}

class ClosedEvent(
    @JvmField val isDeferred: Boolean,
    @JvmField val linkEnabled: Boolean,
    @JvmField val googlePayReady: Boolean,
    @JvmField val scanEnabled: Boolean,
    @JvmField val kind: Int,
) : ReporterEvent() {
    override fun eventName(): String = "sheet_closed"

    override val params: Map<String, Any?>
        get() = mapOf(
            "is_deferred" to isDeferred,
            "link_enabled" to linkEnabled,
            "google_pay_ready" to googlePayReady,
            "scan_enabled" to scanEnabled,
        )
}
