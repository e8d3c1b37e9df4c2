package app.checkout2

/** The arguments of the payment form; onShown runs when the form first shows. */
class FormArgs(
    val active: Any?,
    val config: Any?,
    val details: Any?,
    val hostedSurface: Any?,
    val completeFlow: Any?,
    val paymentFlow: Any?,
    val saveForFuture: Any?,
    val clientSecret: Any?,
    val merchantName: Any?,
    val intentId: Any?,
    val selection: Any?,
    val shipping: Any?,
    val linkEnabled: Any?,
    val mandate: Any?,
    val collectName: Any?,
    val appearance: Any?,
    val label: Any?,
    val collectEmail: Any?,
    val session: Any?,
    val onShown: () -> Unit
)
