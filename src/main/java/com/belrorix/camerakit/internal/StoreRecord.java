package com.belrorix.camerakit.internal;

/** The camera SDK lens store's record: the lens id it is kept under and the value stored for it. */
public final class StoreRecord {
    public final NonEmptyString key;
    public final Object value;

    public StoreRecord(NonEmptyString key, Object value) {
        this.key = key;
        this.value = value;
    }
}
