// Stand-in: the Kotlin runtime's type argument (kotlin.reflect.KTypeProjection) under the SDK's minified name;
// it hands on to KTypeProjection (an invariant projection of the given type).
package com.belrorix.camerakit.internal;

import kotlin.reflect.KTypeProjection;

public final class ClassRefHolder {
    /** The variance the SDK reads before building an argument: invariant. */
    public static final int DEFAULT_VARIANCE = 0;

    public final int kind;
    public final ClassRef type;
    public final KTypeProjection projection;

    public ClassRefHolder(int kind, ClassRef type) {
        this.kind = kind;
        this.type = type;
        this.projection = KTypeProjection.Companion.invariant(type.type);
    }

    @Override
    public String toString() {
        return projection.toString();
    }
}
