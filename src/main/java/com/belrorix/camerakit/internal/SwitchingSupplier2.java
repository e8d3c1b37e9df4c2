/*
 * Adapts a delegate supplier according to mode. Mode 0 calls the delegate only for its effect and
 * returns Unit. Any other mode returns the delegate's list, substituting DefaultItem.EMPTY when an
 * SSLPeerUnverifiedException is thrown.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SwitchingSupplier2 extends AbstractSupplier implements ValueProvider3 {
    public final int mode;
    public final AbstractSupplier delegate;

    public SwitchingSupplier2(int mode, ValueProvider3 source) {
        super(0);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = (AbstractSupplier) source;
                return;
            default:
                this.delegate = (AbstractSupplier) source;
                return;
        }
    }

    @Override
    public final Object getValue2() {
        List list;
        switch (this.mode) {
            case 0:
                ((ValueProvider3) this.delegate).getValue2();
                // The delegate's result is discarded.
                return Unit.INSTANCE;
            default:
                try {
                    // the delegate can throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) ((ValueProvider3) this.delegate).getValue2();
                } catch (SSLPeerUnverifiedException e) {
                    // A failed peer verification yields the empty default list instead of
                    // propagating; any other exception still propagates.
                    list = DefaultItem.EMPTY;
                }
                return list;
        }
    }
}
