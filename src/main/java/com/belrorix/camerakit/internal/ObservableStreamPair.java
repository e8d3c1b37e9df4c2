/*
 * Holds two Observable3 streams and a PublishRelay. consumer() feeds values into that relay. A
 * Lazy over a LazyInitializer, given this instance and 4, is created at construction.
 */
package com.belrorix.camerakit.internal;

public final class ObservableStreamPair implements QueryBase {
    public final Observable3 primary;
    public final Observable3 secondary;
    public final PublishRelay subject;
    public final Lazy lazyResult;

    public ObservableStreamPair(Observable3 primary, Observable3 secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.subject = new PublishRelay();
        LazyInitializer initializer = new LazyInitializer(this, 4);
        this.lazyResult = new Lazy(initializer);
    }

    @Override
    public final ValueConsumer consumer() {
        // Each call builds a new ValueStreamAdapter, passing 1, over the same relay. Every
        // consumer handed out therefore pushes into one shared subject.
        return new ValueStreamAdapter(this.subject, 1);
    }

    @Override
    public final Observable3 observable() {
        throw null;
    }
}
