// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.response.handlers.PaymentCoroutine,
// app.checkout.PaymentFlowDispatcher and app.viewmodel2.CallbackDispatcher use.
package com.stripe.android.paymentelement.embedded.manage;

import android.app.Activity;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ManageActivity extends Activity {
    private final ViewModel viewModel = new ViewModel();

    public ViewModel E() {
        return viewModel;
    }

    /** Sets the manage screen's result (-1 is RESULT_OK): whether the screen was left without an update. */
    public static void D(ManageActivity activity, boolean manageScreenWasNotUpdated) {
        activity.setResult(RESULT_OK, new android.content.Intent().putExtra("extra_activity_result", manageScreenWasNotUpdated));
    }

    public static final class ViewModel {
        public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(null);

        /** Holds the provider of the screen's current state; it gives none until the screen sets one. */
        public final StateHolder stateHolder = new StateHolder();

        /** Takes an action for the manage screen, which is not rebuilt: nothing handles it here. */
        public void dispatch(Object action) {
        }
    }

    public static final class StateHolder {
        public kotlin.jvm.functions.Function0<Object> provider = () -> null;
    }

    /** The manage screen's content (Compose UI, for app.payment3.FunctionDispatcher); nothing is drawn. */
    public void C(tp.r_2 selection, tp.q_2 launch, x1.o_2 composer, int changed) {
    }
}
