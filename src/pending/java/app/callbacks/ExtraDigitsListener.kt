/*
 * Adapts a function taking a PaymentAnalyticsEvent to zr.a_2, and every b() call passes it the
 * same fixed extra-digits event.
 */
package app.callbacks

import com.stripe.android.networking.PaymentAnalyticsEvent
import kotlin.jvm.internal.FunctionAdapter

class ExtraDigitsListener(
    val function: (PaymentAnalyticsEvent) -> Unit,
) : zr.a_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun b() {
        function(PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields)
    }

    /**
     * Any object implementing both zr.a_2 and FunctionAdapter counts as equal when its delegate
     * equals this one's, even if it belongs to a different wrapper class, keeping hashCode
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is zr.a_2 || other !is FunctionAdapter) {
            return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
