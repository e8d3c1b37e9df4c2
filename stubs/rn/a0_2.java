// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.PaymentFlowDispatcher
// uses and does no payment work.
package rn;

import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The Google Pay launcher's view model: [Z] its saved state, [u0] the pending task. */
public class a0_2 {
    public final SavedState Z = new SavedState(new SavedStateHandle());
    public final Pending u0 = new Pending();

    public static final class SavedState {
        public final SavedStateHandle handle;

        public SavedState(SavedStateHandle handle) {
            this.handle = handle;
        }

        public void d(Object value, String key) {
            handle.set(key, value);
        }

        public Object a(String key) {
            return handle.get(key);
        }
    }

    public static final class Pending {
        public final MutableStateFlow<Object> task = StateFlowKt.MutableStateFlow(null);

        public void q(Object value) {
            task.setValue(value);
        }
    }
}
