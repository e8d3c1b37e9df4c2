// The SDK's extension registry of the other version (ExtensionCloser kind 0): per identifier, an entry of
// lock, extensions and pending close actions; only the member its users read, behaviour read from the call shape.
package com.belrorix.camerakit.extension;

import java.util.concurrent.ConcurrentHashMap;

public final class BillingCacheStore {
    /** Identifier to its entry (a PromptInput of lock, extension list, close actions). */
    public final ConcurrentHashMap entriesByIdentifier = new ConcurrentHashMap();
}
