// Stand-in: the Kotlin runtime's class-reference factory (kotlin.jvm.internal.Reflection) under the
// short name the SDK's minified code calls it by; it hands on to kotlin.jvm.internal.Reflection.
package com.belrorix.camerakit.internal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TypeTokens {

    private TypeTokens() {
    }

    public static KClass<?> tokenOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** The type (without arguments) of the given class. */
    public static ClassRef classRef(Class<?> type) {
        return new ClassRef(tokenOf(type), java.util.Collections.emptyList());
    }

    /** The class as a type's classifier. */
    public static KClass<?> classifier(Class<?> type) {
        return tokenOf(type);
    }
}
