// Stand-in for a class of Sentry's Android SDK under the minified name the code calls (Sentry is
// served, but not under this name). Only the members the code calls: o() registers a listener,
// kept in order of registration; the one-argument form is the Maps SDK's camera update (a) under
// the same minified name. The (field, kind) form is zxing's Reed-Solomon decoder under this name, as
// app.handlers.MultiHandler builds it: d() hands on to zxing's ReedSolomonDecoder.
package io.sentry.android.core.internal.util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import java.util.ArrayList;
import java.util.List;

public class f_2 implements AsyncFunction<Object, Object> {
    public final List<Object> listeners = new ArrayList<>();

    /** The wrapped object: for the Maps SDK's camera update, the remote update it stands for. */
    public Object a;

    public f_2() {
    }

    public f_2(Object wrapped) {
        this.a = wrapped;
    }

    /** Which job this object does; 15 is a future step that maps a value with the function a. */
    public int kind = -1;

    /** Kind 15: an async step that applies function (an androidx.arch.core.util.Function) to the value. */
    public f_2(Object function, int kind) {
        this.a = function;
        this.kind = kind;
    }

    /** Kind 15: a future done with the function's result for input. */
    @Override
    @SuppressWarnings("unchecked")
    public ListenableFuture<Object> apply(Object input) {
        if (kind != 15) {
            throw new IllegalStateException("Not a future step: " + kind);
        }
        return Futures.immediateFuture(((androidx.arch.core.util.Function<Object, Object>) a).apply(input));
    }

    /** A Reed-Solomon decoder over field; kind is the build's default-argument mask. */
    public f_2(GenericGF field, int kind) {
        this.a = field;
    }

    /**
     * Corrects received in place, with twoS error-correction codewords, and gives the number of
     * codewords it changed; uncorrectable input throws.
     */
    public int d(int[] received, int twoS) throws ReedSolomonException {
        int[] before = received.clone();
        new ReedSolomonDecoder((GenericGF) a).decode(received, twoS);
        int corrected = 0;
        for (int i = 0; i < received.length; i++) {
            if (received[i] != before[i]) {
                corrected++;
            }
        }
        return corrected;
    }

    /** Registers a listener. */
    public void o(Object listener) {
        listeners.add(listener);
    }
}
