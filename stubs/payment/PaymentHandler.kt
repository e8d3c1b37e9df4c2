// Stand-in for the card payment SDK's result handler under the name the app's code names: it keeps
// the arguments of a started payment in a saved state under a key, and hands a result to its processor.
package payment

/** Saved values by key (a: read, d: write; a null value removes the key). */
class SavedArgs {
    private val values = HashMap<String, Any?>()

    fun a(key: String): Any? = values[key]

    fun d(value: Any?, key: String) {
        if (value == null) values.remove(key) else values[key] = value
    }
}

/** Turns a payment result and the stored arguments into an outcome. */
fun interface ResultProcessor {
    fun process(intent: Any?, config: Any?, options: Any?, mode: Any?, result: Any?): Any?
}

class PaymentHandler(
    @JvmField val argumentsKey: String,
    @JvmField val resultProcessor: ResultProcessor
) {
    @JvmField val savedState = SavedArgs()
}

/** The arguments a payment was started with. */
class PaymentHolder(
    @JvmField val intent: Any?,
    @JvmField val config: Any?,
    @JvmField val options: Any?,
    @JvmField val mode: Any?
)

enum class PaymentErrorType { DEFAULT }

/** A failed payment: the error, its code and its type. */
class PaymentFailure(
    @JvmField val error: Throwable,
    @JvmField val code: String?,
    @JvmField val type: PaymentErrorType
)
