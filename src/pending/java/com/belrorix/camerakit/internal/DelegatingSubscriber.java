/*
 * Forwards each AssetSource callback unchanged to whatever delegate() returns. Subclasses supply
 * delegate() and may override onSubscribe, onItem and onError. onStart, onProgress and toString
 * stay final.
 */
package com.belrorix.camerakit.internal;

public abstract class DelegatingSubscriber extends AssetSource {
    /**
     * Called again on every callback. A subclass that returns a different object changes the
     * target from that callback on.
     */
    public abstract AssetSource delegate();

    @Override
    public final void onStart() {
        delegate().onStart();
    }

    @Override
    public final void onProgress(int percentCompleted) {
        delegate().onProgress(percentCompleted);
    }

    @Override
    public void onSubscribe(MediaUtils logger, Metadata headers) {
        delegate().onSubscribe(logger, headers);
    }

    @Override
    public void onItem(Object value) {
        delegate().onItem(value);
    }

    @Override
    public final String toString() {
        ToStringFormatting.ToStringBuilder toString = new ToStringFormatting.ToStringBuilder(getClass().getSimpleName());
        toString.add(delegate(), "delegate");
        return toString.toString();
    }

    @Override
    public void onError(String errorId, Throwable exception) {
        delegate().onError(errorId, exception);
    }
}
