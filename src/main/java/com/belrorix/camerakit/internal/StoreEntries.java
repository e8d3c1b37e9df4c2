// Stands for the camera SDK's helper that deletes an entry from a lens storage cache as a completion (run when subscribed).
package com.belrorix.camerakit.internal;

public final class StoreEntries {
    private StoreEntries() {
    }

    public static Completion deleteEntry(final KeyValueStore store, final Object key) {
        return new CompletionAdapter(new Runnable() {
            @Override
            public void run() {
                store.remove(key);
            }
        }, 1);
    }
}
