// Stand-in for a class of Sentry's Android SDK under the minified name the code calls (Sentry is
// served, but not under this name). Only the members the code calls: o() registers a listener,
// kept in order of registration; the one-argument form is the Maps SDK's camera update (a) under
// the same minified name. The (field, kind) form is zxing's Reed-Solomon decoder under this name, as
// app.handlers.MultiHandler builds it: d() hands on to zxing's ReedSolomonDecoder.
package io.sentry.android.core.internal.util;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<Object> listeners = new ArrayList<>();

    /** The wrapped object: for the Maps SDK's camera update, the remote update it stands for. */
    public Object a;

    public f_2() {
    }

    public f_2(Object wrapped) {
        this.a = wrapped;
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
