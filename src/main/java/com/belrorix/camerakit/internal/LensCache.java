/*
 * Looks up lenses by id: get2 rejects a null id, then wraps a ServiceTask of variant 3, bound to
 * this instance and the id, in a SourceObservable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class LensCache implements Consumer2 {

    public final ConcurrentHashMap cache;

    public LensCache(LoggerSource errorReporterSource) {
        this.cache = new ConcurrentHashMap();
    }

    @Override public final Object get2(Object lensId) {
        final NonEmptyString lensId1 = (NonEmptyString) lensId;
        Intrinsics.checkNotNullParameter(lensId1, "lensId");

        return new SourceObservable(
            new ServiceTask(3, this, lensId1),
            0);
    }
}
