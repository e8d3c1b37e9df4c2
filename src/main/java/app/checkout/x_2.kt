package app.checkout

/**
 * The payment method list's interactor: [u] reads its current state (an [e1_2]) through b.
 * Other callers may add the members they use.
 */
class x_2(@JvmField val u: Source) {
    class Source(@JvmField val b: () -> Any?)
}
