/*
 * On each getValue2 call, builds a new FilterApplicatorOperation over the session's lens core and
 * logs a warning. It returns the operation wrapped in a LazySetArrayCreator together with that
 * lens core and session.
 */
package com.belrorix.camerakit.internal;

public final class DefaultLensCoreProvider extends AbstractSupplier implements ValueProvider3 {
    public final DefaultFilterApplicator transportProvider;

    public DefaultLensCoreProvider(DefaultFilterApplicator session) {
        super(0);
        this.transportProvider = session;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider3
    public final Object getValue2() {
        DefaultFilterApplicator session = this.transportProvider;
        LensCore lensCore = session.lensCore;
        FilterApplicatorOperation filterApplicatorOperation = new FilterApplicatorOperation(lensCore, session, 4);
        Logger2[] loggers = LogTags.loggers;
        filterApplicatorOperation.toString();
        Logger2.logWarn("DefaultLensCore");
        return new LazySetArrayCreator(filterApplicatorOperation, lensCore, session, 0);
    }
}
