/*
 * Forwards transport work to one supplied ConnectionTransport, returning it from getDelegate and
 * wrapping each stream it creates before handing that stream back.
 */
package com.belrorix.camerakit.internal;

public final class DelegatingFactory extends ForwardingTransport {

    /**
     * Set once at construction; getDelegate and create both use this same transport.
     */
    public final ConnectionTransport delegate;
    public final TransportFactoryWrapper adapterFactory;

    public DelegatingFactory(ConnectionTransport delegate, TransportFactoryWrapper adapterFactory) {
        this.delegate = delegate;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final TransportBase getDelegate() {
        return delegate;
    }

    @Override
    public final StreamHandle create(CacheSink methodDescriptor, Metadata metadata, CallOptions callOptions, Logger2[] loggers) {
        // Every stream from the delegate is wrapped, so callers never receive the delegate's
        // stream directly.
        StreamHandle stream = delegate.create(methodDescriptor, metadata, callOptions, loggers);
        // Each call builds its own wrapper around the new stream and this factory.
        return new MultiplexedDelegate(0, this, stream);
    }
}
