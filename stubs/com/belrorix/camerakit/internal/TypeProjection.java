// Stand-in: the Kotlin runtime's type projection (kotlin.reflect.KTypeProjection) in the minified form the SDK calls,
// with its variance as a code (0 none/star, 1 invariant, 2 in, 3 out); it hands on to KTypeProjection.
package com.belrorix.camerakit.internal;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public final class TypeProjection {
    /** The code of the invariant projection, the form callers build. */
    public static final int kind = 1;

    public final KTypeProjection projection;

    public TypeProjection(int variance, Object type) {
        KVariance kv = variance == 1 ? KVariance.INVARIANT : variance == 2 ? KVariance.IN : variance == 3 ? KVariance.OUT : null;
        this.projection = kv == null ? KTypeProjection.star : new KTypeProjection(kv, (KType) type);
    }

    @Override
    public String toString() {
        return projection.toString();
    }
}
