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
}
