// Stands for the camera SDK's request store task: kind 1 reads the stored record of one request id (null when there is none).
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class StoreTask implements Callable {
    public final int kind;
    public final RequestStore store;
    public final NonEmptyString id;

    public StoreTask(int kind, RequestStore store, NonEmptyString id) {
        this.kind = kind;
        this.store = store;
        this.id = id;
    }

    @Override
    public Object call() {
        return store.records.get(id);
    }
}
