// Stands for the SDK's permission-request operations of a lens filter (minified, merged). As a predicate it lets requests
// through only for a filter that uses audio (the one permission a filter asks for); as a mapper it makes a one-item
// stream of each request, with the configuration it was built with.
package com.belrorix.camerakit.internal;

public final class FilterInfoOperation implements Predicate, Function3 {
    public final Object config;
    public final FilterInfo filter;

    public FilterInfoOperation(FilterInfo filter) {
        this(null, filter);
    }

    public FilterInfoOperation(Object config, FilterInfo filter) {
        this.config = config;
        this.filter = filter;
    }

    @Override
    public final boolean test(Object request) {
        return filter.hasAudioEffect || filter.hasAudioAnalysis;
    }

    @Override
    public final Object apply(Object request) {
        return Observable3.just(request);
    }
}
