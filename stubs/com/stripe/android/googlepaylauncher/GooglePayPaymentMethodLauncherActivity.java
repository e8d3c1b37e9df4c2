// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher and
// app.cinema.CouponsLazyInitializer use and does no payment work.
package com.stripe.android.googlepaylauncher;

import android.app.Activity;

public class GooglePayPaymentMethodLauncherActivity extends Activity {
    /** Sets the result (-1 is RESULT_OK) with the value in its extras, then finishes. */
    public void C(Object result) {
        android.content.Intent intent = new android.content.Intent();
        if (result instanceof android.os.Parcelable) {
            intent.putExtra("extra_activity_result", (android.os.Parcelable) result);
        } else if (result instanceof java.io.Serializable) {
            intent.putExtra("extra_activity_result", (java.io.Serializable) result);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private ViewModel viewModel;

    /** The launcher's view model. */
    public ViewModel D() {
        if (viewModel == null) {
            viewModel = new ViewModel();
        }
        return viewModel;
    }

    /** [Y] holds the launcher's saved state, [Z] its result; [h] reads a Google Pay task's result. */
    public static class ViewModel {
        public final rn.a0_2.SavedState Y = new rn.a0_2.SavedState(new androidx.lifecycle.SavedStateHandle());
        public final Result Z = new Result();

        /** Google Pay is not rebuilt, so no task carries payment data: the launch failed. */
        public Object h(ue.l_2 taskResult) {
            return new rn.g0_2(1, new IllegalStateException("Google Pay is not available (status " + taskResult.a + ")"));
        }
    }

    /** The launch's result: [k] sets it when it is still expected. */
    public static class Result {
        public final kotlinx.coroutines.flow.MutableStateFlow<Object> value =
                kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

        public boolean k(Object expected, Object update) {
            return value.compareAndSet(expected, update);
        }
    }
}
