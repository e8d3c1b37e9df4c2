/*
 * Counts remote API requests in the owner's map and reports the totals in batches. A kind-0 run
 * adds one to the count and, while reader.file is null, makes a kind-1 task through the
 * Scheduler's c, keeping the result in reader.file. A kind-1 run reports the map, clears it and
 * sets reader.file back to null.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class MetricsFlushTask implements Runnable {

    public final int kind;
    public final BlobStoreReader owner;

    public MetricsFlushTask(BlobStoreReader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                BlobStoreReader reader = this.owner;
                ((LinkedHashMap)reader.stream).put("lens.remote_api.request.count", ((LinkedHashMap)reader.stream).get("lens.remote_api.request.count") == null ? 0L + 1L : ((Long)((LinkedHashMap)reader.stream).get("lens.remote_api.request.count")) + 1L);
                // Example: three kind-0 runs before a kind-1 run leave a count of 3 and create
                // only one kind-1 task, because reader.file is non-null after the first.
                if(((Cancellable3)reader.file) == null) {
                    reader.file = ((Scheduler)reader.cacheKey).c(new MetricsFlushTask(reader, 1), 1L, ((TimeUnit)reader.owner));
                }
                return;
            }
            default: {
                BlobStoreReader reader = this.owner;
                Intrinsics.G(reader, "");
                ((MetricsReporter)reader.snapshot).report(SharedUtils.copyMap(((LinkedHashMap)reader.stream)));
                ((LinkedHashMap)reader.stream).clear();
                reader.file = null;
            }
        }
    }
}
