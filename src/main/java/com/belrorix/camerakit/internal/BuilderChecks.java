// The SDK's component-builder check (its dependency-injection builders' "required module set"
// check, which the minified code calls under other classes' names).
package com.belrorix.camerakit.internal;

public final class BuilderChecks {
    private BuilderChecks() {
    }

    /** Throws when a builder's required value was not set. */
    public static void checkBuilderRequirement(Class type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
