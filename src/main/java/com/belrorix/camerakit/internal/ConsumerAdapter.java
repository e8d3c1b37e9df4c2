/*
 * A consumer whose accept only checks that its argument is non-null. kind chooses the type the
 * argument is cast to, so a non-null object of the wrong type throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

public final class ConsumerAdapter implements ValueConsumer {
    public final int kind;

    public ConsumerAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 accepts any type, and every kind other than 0, 1 and 2 expects a
        // RemoteAssetDescriptor.
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter((Size) obj, "it");
                return;
            case 1:
                Preconditions.checkNotNullParameter(obj, "it");
                return;
            case 2:
                Preconditions.checkNotNullParameter((Placeholder) obj, "it");
                return;
            default:
                Preconditions.checkNotNullParameter((RemoteAssetDescriptor) obj, "it");
                return;
        }
    }
}
