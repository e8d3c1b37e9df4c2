/*
 * Collects flow values for a CaptureSession, either list states or plain lists depending on
 * variant, and reports through the session's callbacks. Both variants share the session's
 * AtomicBoolean, so the completion callback fires at most once per session. It fires with true for
 * a single settled item or false for an empty list, whichever comes first.
 */
package app.checkout;

import kotlin.collections.CollectionsKt;
import app.continuation.Continuation2;
import kotlinx.coroutines.flow.FlowCollector;
import app.paymentmethods.PaymentMethodItem;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class ListResultCallback implements FlowCollector {
    public final int variant;
    public final CaptureSession session;

    public ListResultCallback(CaptureSession session, int variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                ListState listState = (ListState) value;
                // Loading or editing states are ignored, and only a list of exactly one item
                // triggers the item callback.
                if (!listState.loading && !listState.editing) {
                    List list = listState.items;
                    if (list.size() == 1) {
                        PaymentMethodItem item = (PaymentMethodItem) CollectionsKt.first(list);
                        CaptureSession captureSession = this.session;
                        ((Function1) captureSession.callback).invoke(item);
                        // Report completion only once.
                        if (!((AtomicBoolean) captureSession.pending).getAndSet(true)) {
                            ((Function1) captureSession.extras).invoke(true);
                            break;
                        }
                    }
                }
                break;
            default:
                if (((List) value).isEmpty()) {
                    CaptureSession captureSession2 = this.session;
                    if (!((AtomicBoolean) captureSession2.pending).getAndSet(true)) {
                        ((Function1) captureSession2.extras).invoke(false);
                    }
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
