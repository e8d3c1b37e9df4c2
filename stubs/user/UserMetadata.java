/*
 * Stand-in for a crash-report SDK's user metadata (the crash-report service is not rebuilt): the
 * store it is written to and the user id, marked once it changes.
 */
package user;

import java.util.concurrent.atomic.AtomicMarkableReference;

import store.MetaDataStore;

public final class UserMetadata {
    public final MetaDataStore store;
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);

    public UserMetadata(MetaDataStore store) {
        this.store = store;
    }
}
