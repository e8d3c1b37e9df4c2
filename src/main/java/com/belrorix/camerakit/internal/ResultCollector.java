// Stands for the camera SDK's media repository / lens media processor as its component graph hands it on
// (LazyStatSource's tracing graph takes it, ProviderFactory2 kind 4 wraps it, CheckoutFragment provides it);
// its state is the processor that session requests are offered to (SessionEventConsumer kind 12), made on
// first use (read from the call shape).
package com.belrorix.camerakit.internal;

public final class ResultCollector {
    public final Lazy state = new Lazy(MulticastProcessor::create);
}
