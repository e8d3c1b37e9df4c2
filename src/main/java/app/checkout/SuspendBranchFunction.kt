/*
 * Sits between a flow and a downstream FlowCollector. It transforms or filters each value before
 * handing it to delegate, in the way chosen by caseIndex at construction. Some cases forward a
 * value only when it passes a test: true, non-null, complete, or an allowed intent. Other cases
 * always emit one mapped value, and case 6 may throw instead. Each input is cast to the type its
 * case expects, so a wrong caseIndex fails with an exception. Nothing is buffered between calls,
 * and each emit suspends only as long as delegate.emit does.
 */
package app.checkout

import app.payment3.FieldKey as FieldIdentifier
import app.payment3.FieldValidation
import app.forms.ValidatedValue
import app.payment.Active
import app.payment.PayUIntent
import app.payment.Pending
import app.payment.Ready
import app.payment.ReuseRequest
import app.status.IntentState
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendBranchFunction(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(input: Any?) {
        when (caseIndex) {
            0 -> {
                // false is dropped and true is forwarded. A null input fails the cast.
                if (input as Boolean) {
                    delegate.emit(input)
                }
            }

            1 -> {
                // Only the first pair in the list is examined. An empty list, a null second value
                // or an incomplete value emits nothing.
                val pair = (input as List<*>).firstOrNull() as Pair<*, *>?
                val validated = pair?.second as ValidatedValue?
                val text = if (validated != null && validated.isComplete) validated.value else null
                // A complete ValidatedValue whose value is null is also dropped.
                if (text != null) {
                    delegate.emit(text)
                }
            }

            2 -> {
                if (input != null) {
                    delegate.emit(input)
                }
            }

            3 -> {
                // Keeps only pairs keyed by PAYMENT_FLAG. Boolean.parseBoolean gives true only for
                // "true" in any letter case, and false for null or any other text.
                val booleans = (input as List<*>)
                    .filter { (it as Pair<*, *>).first == FieldIdentifier.PAYMENT_FLAG }
                    .map { java.lang.Boolean.parseBoolean(((it as Pair<*, *>).second as ValidatedValue).value) }
                // The first matching pair decides. [(PAYMENT_FLAG, "TRUE")] gives RequestReuse,
                // "no" gives RequestNoReuse, and a list without the key gives NoRequest.
                val request = booleans
                    .map { if (it) ReuseRequest.RequestReuse else ReuseRequest.RequestNoReuse }
                    .firstOrNull() ?: ReuseRequest.NoRequest
                delegate.emit(request)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val map = (input as List<Pair<Any?, Any?>>).toMap()
                delegate.emit(map)
            }

            5 -> {
                // Unlike case 0, both true and false are forwarded.
                val valid = (input as FieldValidation).isValid()
                delegate.emit(valid)
            }

            6 -> {
                // Passes on the stored data, or rethrows the failure held by the state
                val ready = input as r5.x0_2
                if (ready is r5.q0_2) {
                    throw ready.b
                }
                // Any subtype other than q0_2 and c_2 throws: g0_2 and y0_2 throw
                // IllegalStateException, and every other subtype throws
                // NoWhenBranchMatchedException.
                if (ready !is r5.c_2) {
                    if (ready is r5.g0_2 || ready is r5.y0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                delegate.emit(ready.b)
            }

            7 -> {
                val status = input as StripeIntent.Status?
                val state = if (status != null) {
                    // Maps by ordinal. Ordinal 2 gives Active, 5 gives Success, and 0, 1, 3, 4 and
                    // 6 give Failed. Any ordinal above 6 throws.
                    when (status.ordinal) {
                        0, 1, 3, 4, 6 -> IntentState.Failed
                        2 -> IntentState.Active
                        5 -> IntentState.Success
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // A null status counts as Active, the same result as ordinal 2.
                    IntentState.Active
                }
                delegate.emit(state)
            }

            else -> {
                val usable = input as PayUIntent
                // Active and Pending are matched by type and Ready by equality. Any other
                // PayUIntent is dropped without emitting.
                if (
                    usable is Active ||
                    usable is Pending ||
                    usable == Ready
                ) {
                    delegate.emit(input)
                }
            }
        }
    }
}
