// The SDK's immutable set of transport attributes (its wire code): values by attribute key, keys
// compared by identity.
package com.belrorix.camerakit.internal;

import java.util.IdentityHashMap;

public final class KeyedAttributes {
    public final IdentityHashMap entries;

    public KeyedAttributes(IdentityHashMap entries) {
        this.entries = entries;
    }

}
