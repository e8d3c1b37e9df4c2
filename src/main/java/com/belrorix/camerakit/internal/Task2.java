// The camera SDK's lens store "unload one lens" step: once the lens core has unloaded the lens, its records leave the store.
package com.belrorix.camerakit.internal;

import java.util.Collections;

public final class Task2 extends AbstractSupplier implements GroupRepositoryProvider {
    public final Store store;
    public final NonEmptyString lensId;
    public final GroupRepositoryProvider callback;

    public Task2(Store store, NonEmptyString lensId, GroupRepositoryProvider callback) {
        super(1);
        this.store = store;
        this.lensId = lensId;
        this.callback = callback;
    }

    /** Drops the lens's records (announcing EmptyCache when none are left), then tells the callback which lens went. */
    @Override
    public final Object get(Object unloaded) {
        Store.removeByIds(this.store, Collections.singleton(this.lensId));
        if (this.store.getRecords().isEmpty()) {
            this.store.events.emit(EmptyCache.INSTANCE);
        }
        this.callback.invoke(this.lensId);
        return kotlin.Unit.INSTANCE;
    }
}
