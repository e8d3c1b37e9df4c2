/*
 * Stand-in for the payment SDK's sheet state, under the name the app's code names (the payment
 * processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendAction's kind 17 uses:
 * six values and a copy that, like a data class's default copy, keeps the old value of each one
 * whose bit is set in the mask.
 */
package paymentsheet;

public final class PaymentSheetState {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean processing;
    public final Object sixth;

    public PaymentSheetState(Object first, Object second, Object third, Object fourth, boolean processing, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.processing = processing;
        this.sixth = sixth;
    }

    public static PaymentSheetState copy(PaymentSheetState state, Object first, Object second, Object third,
            Object fourth, boolean processing, Object sixth, int mask) {
        return new PaymentSheetState(
                (mask & 1) != 0 ? state.first : first,
                (mask & 2) != 0 ? state.second : second,
                (mask & 4) != 0 ? state.third : third,
                (mask & 8) != 0 ? state.fourth : fourth,
                (mask & 16) != 0 ? state.processing : processing,
                (mask & 32) != 0 ? state.sixth : sixth);
    }
}
