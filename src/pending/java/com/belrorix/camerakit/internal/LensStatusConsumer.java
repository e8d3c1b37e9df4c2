/*
 * Consumer that, on each call, asks for a new sort order for a URI source. The enabled flag
 * chooses an above-lens or below-lens order. The resulting SortRequest is pushed into the relay's
 * publisher.
 */
package com.belrorix.camerakit.internal;

public final class LensStatusConsumer implements ValueConsumer {
    public final boolean enabled;
    public final UriAdjustmentRelay provider;
    public final UriSource uriSource;

    public LensStatusConsumer(
            boolean enabled, UriAdjustmentRelay provider, UriSource uriSource) {
        this.enabled = enabled;
        this.provider = provider;
        this.uriSource = uriSource;
    }

    @Override
    public final void accept(Object obj) {
        AbstractSubscriber subscriber = (AbstractSubscriber) obj;
        // The argument must be a non-null AbstractSubscriber; a value of another type fails at the
        // cast above.
        Preconditions.checkNotNullParameter(subscriber, "");
        // true selects AboveLensSortOrder and false selects BelowLensSortOrder; the request pairs
        // the order with uriSource.source.
        EmptyBytes aboveLensSortOrder =
                this.enabled ? new AboveLensSortOrder() : new BelowLensSortOrder();
        ((ValueStreamAdapter) this.provider.source.getPublisher())
                .accept(new SortRequest(this.uriSource.source, aboveLensSortOrder));
    }
}
