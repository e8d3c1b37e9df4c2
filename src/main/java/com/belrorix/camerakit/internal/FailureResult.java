// The SDK's failed outcome of a lens operation: what it failed with and the ids of the lenses it concerns.
package com.belrorix.camerakit.internal;

import java.util.Set;

public class FailureResult implements FetchResult {

    public final Object value;
    public final Set ids;

    public FailureResult(Object value, Set ids) {
        this.value = value;
        this.ids = ids;
    }

    /** The ids of the lenses this failure affects. */
    public final Set affectedIds() {
        return ids;
    }
}
