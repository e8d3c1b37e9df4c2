// Stand-in: the Kotlin runtime's type reference (kotlin.jvm.internal.TypeReference, what typeOf gives) under the
// SDK's minified name; it hands on to kotlin.jvm.internal.Reflection.typeOf.
package com.belrorix.camerakit.internal;

import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class ClassRef {
    public final KType type;

    public ClassRef(KClass<?> classifier, List arguments) {
        KTypeProjection[] projections = new KTypeProjection[arguments.size()];
        for (int i = 0; i < projections.length; i++) {
            projections[i] = ((ClassRefHolder) arguments.get(i)).projection;
        }
        this.type = Reflection.typeOf(kotlin.jvm.JvmClassMappingKt.getJavaClass(classifier), projections);
    }

    /** The type's name with its arguments, as the Kotlin runtime prints it. */
    @Override
    public String toString() {
        return type.toString();
    }
}
