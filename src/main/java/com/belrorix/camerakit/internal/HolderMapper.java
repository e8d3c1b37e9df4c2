// Stands for the SDK's consumer that keeps an auto-connected stream's connection in a holder, so it can be disposed later.
package com.belrorix.camerakit.internal;

public final class HolderMapper implements ValueConsumer {
    public final AtomicHolder holder;
    public final int kind;

    public HolderMapper(AtomicHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object connection) {
        holder.reference.set(connection);
    }
}
