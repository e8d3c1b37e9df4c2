// Stands for the camera SDK's lens storage metadata cache (a key-value store) that lens data sources give out and entries are deleted from.
package com.belrorix.camerakit.internal;

public interface KeyValueStore {
    /** Deletes the entry stored under key, if any. */
    void remove(Object key);
}
