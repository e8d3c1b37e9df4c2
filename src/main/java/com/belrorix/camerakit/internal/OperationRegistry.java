/*
 * Lookup table from encoding name to ContentEncoding, filled once in the constructor.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class OperationRegistry {
    /**
     * The shared default knows ContentEncoding(1) and the identity encoding.
     */
    public static final OperationRegistry DEFAULT_REGISTRY = new OperationRegistry(new ContentEncoding(1), ContentEncoding.IDENTITY);
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public OperationRegistry(ContentEncoding... operationArr) {
        for (ContentEncoding encoding : operationArr) {
            // If two encodings share a name, the later one replaces the earlier.
            this.entries.put(encoding.encodingName(), encoding);
        }
    }
}
