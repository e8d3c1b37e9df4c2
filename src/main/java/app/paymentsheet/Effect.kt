package app.paymentsheet

/**
 * What the CVC screen hands back when it closes; the screen sends it as its activity result, so it
 * is one of the screen's results.
 */
sealed class Effect : uq.o_2() {
    /** The screen was left without a CVC. */
    object ValidationFailed : Effect()
}
