// The camera SDK's per-bundle-kind stream of lens download requests (behaviour read from the call shape in
// DependencyProvider, which combines the ICON, CONTENT and ASSET streams into one request list): the kind's request
// selector, taken from the bundle kind's provider in the map, applied to the published lenses and observed on the
// given scheduler; with a positive interval, requests are let through at most once per interval.
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class BundleRequestStreams {
    private BundleRequestStreams() {
    }

    /** refreshUpdated is the caller's setting for updated lenses; the selectors the map holds decide on updates. */
    public static Observable3 create(Observable3 lenses, Map selectors, long intervalMillis, Scheduler scheduler, boolean refreshUpdated, BundleKind kind) {
        ProcessorFactory selector = (ProcessorFactory) ((ValueProvider2) selectors.get(kind)).get();
        Observable3 requests = Observable3.wrap(selector.create(lenses)).observeOn(scheduler);
        return intervalMillis > 0L ? requests.throttleMillis(intervalMillis, scheduler) : requests;
    }
}
