/*
 * Value object pairing an integer camera context with a set of applicable contexts. Equality and
 * hashing use both fields. toString names contexts 1 to 4 and prints "null" for any other value.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class LensContext {

    public static final LensContext DEFAULT;

    public final int cameraContext;

    public final Object applicableContexts;

    static {
        new LensContext(4, java.util.Collections.emptySet());
        // DEFAULT uses context 3, MIXED_FACING, with an empty set.
        DEFAULT = new LensContext(3, kotlin.collections.EmptySet.INSTANCE);
    }

    public LensContext(int i, java.util.Set set) {
        Preconditions.checkNotNullWithMessage(i, "cameraContext");
        Intrinsics.checkNotNullParameter(set, "applicableContexts");
        this.cameraContext = i;
        this.applicableContexts = set;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LensContext)) {
                return false;
            }

            else {
                LensContext that = (LensContext) obj;
                return cameraContext == that.cameraContext &&
                        Intrinsics.areEqual(applicableContexts, that.applicableContexts);
            }
        }

        else {
            return true;
        }
    }

    public final int hashCode() {
        // Both inputs of the hash are fields checked by equals, so equal contexts always hash
        // alike.
        return (FieldNumbers.indexOf(cameraContext) * 31) + applicableContexts.hashCode();
    }

    public final String toString() {
        // Maps 1 to FRONT_FACING, 2 to REAR_FACING, 3 to MIXED_FACING and 4 to NONE; any other
        // number prints as null.
        return "LensContext(cameraContext=" + (cameraContext != 1 ? cameraContext != 2 ? (cameraContext == 3? "MIXED_FACING": cameraContext == 4? "NONE":"null") : "REAR_FACING" : "FRONT_FACING") + ", applicableContexts=" + applicableContexts + ')';
    }
}
