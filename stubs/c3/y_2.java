// Stand-in for a minified class of Compose (a ripple's state layer), under the name the app's code
// names (Compose is not served in this form). It holds only the members
// app.response.handlers.PaymentCoroutine and app.checkout.PaymentFlowDispatcher use. Nothing is drawn:
// the layer keeps the interactions in progress and shows (alpha 1) while any is active.
package c3;

import java.util.ArrayList;
import java.util.List;

/** Holds its alpha animation in [c]. */
public class y_2 {
    public Object c = new f1.e_2();
    public final Object bounded;
    public final Object rippleAlpha;
    private final List<j1.h_2> interactions = new ArrayList<>();

    public y_2() {
        this(null, null);
    }

    public y_2(Object bounded, Object rippleAlpha) {
        this.bounded = bounded;
        this.rippleAlpha = rippleAlpha;
        ((f1.e_2) c).value = 0.0f;
    }

    /** Handles an interaction: a start is kept, an end drops the start it names. */
    public void t(j1.h_2 interaction, kotlinx.coroutines.CoroutineScope scope) {
        if (interaction instanceof j1.d_2 || interaction instanceof j1.f_2) {
            interactions.add(interaction);
        } else if (interaction instanceof j1.e_2) {
            interactions.remove(((j1.e_2) interaction).a);
        } else if (interaction instanceof j1.g_2) {
            interactions.remove(((j1.g_2) interaction).a);
        } else {
            return;
        }
        ((f1.e_2) c).animateTo(interactions.isEmpty() ? 0.0f : 1.0f, null);
    }
}
