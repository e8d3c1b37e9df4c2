/*
 * Suspension frame for rx.e. On resume it stores the value, marks the label, and re-enters e with
 * null and this frame. rxRef, json and token hold locals across suspension points.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.belrorix.camerakit.internal.rx;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public rx rxRef;
    public final rx this$0;
    public JSONObject json;
    public String token;

    public ConfirmContinuation(rx rxVar, ContinuationImpl completion) {
        super(completion);
        this.this$0 = rxVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.this$0.e(null, this);
        } catch (Exception e) {
            throw ConfirmContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
