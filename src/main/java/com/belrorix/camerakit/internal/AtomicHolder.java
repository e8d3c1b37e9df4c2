/*
 * Keeps the starting value next to an AtomicReference seeded with it, so the original can still be
 * read after the reference changes.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final Object initialValue;
    public final AtomicReference reference;

    public AtomicHolder(Object obj) {
        this.initialValue = obj;
        this.reference = new AtomicReference(obj);
    }
}
