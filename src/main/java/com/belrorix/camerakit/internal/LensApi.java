// Stands for the SDK's lens API types (LensApi): a lens session, and the source that makes a session's resource when the session is subscribed.
package com.belrorix.camerakit.internal;

public interface LensApi {
    /** A lens session (its members are those of the session classes themselves). */
    interface Session {
    }

    /** Makes the resource of a deferred subscription (LensEventAdapter's deferred kind hands it the session). */
    interface ResourceSource extends DeferredSource.Factory {
    }
}
