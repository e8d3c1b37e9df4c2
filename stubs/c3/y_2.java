// Stand-in for a minified class of Compose (a ripple's state layer), under the name the app's code names
// (Compose is not served in this form). It holds only the members app.response.handlers.PaymentCoroutine
// and app.checkout.PaymentFlowDispatcher use.
package c3;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** A ripple's state layer: [c] animates its alpha, [t] takes the interactions that are not presses. */
public class y_2 {
    public Object c;
    private final boolean bounded;
    private final Function0<?> rippleAlpha;
    private j1.h_2 current;

    /** A layer with no alpha of its own, for a node that gives none. */
    public y_2() {
        this(false, null);
    }

    public y_2(boolean bounded, Function0<?> rippleAlpha) {
        this.bounded = bounded;
        this.rippleAlpha = rippleAlpha;
        f1.e_2 alpha = new f1.e_2();
        alpha.value = 0.0f;
        this.c = alpha;
    }

    /** Takes interaction as the one the layer now shows. */
    public void t(j1.h_2 interaction, CoroutineScope scope) {
        current = interaction;
    }
}
