// Stand-in: the Kotlin runtime's class-reference factory (kotlin.jvm.internal.Reflection) under the
// short name the SDK's minified code calls it by; it hands on to kotlin.jvm.internal.Reflection.
package com.belrorix.camerakit.internal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TypeTokens {

    /** The shared instance that callers check before asking for a class reference. */
    public static final TypeTokens INSTANCE = new TypeTokens();

    /** The runtime's reflection factory, which callers check before asking for a reference. */
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private TypeTokens() {
    }

    /** The Kotlin class of the given Java class (tokenOf, as its callers name it). */
    public static KClass<?> kotlinClassOf(Class<?> type) {
        return tokenOf(type);
    }

    /** The Kotlin class of the given Java class (tokenOf, as its callers name it). */
    public static KClass<?> classOf(Class<?> type) {
        return tokenOf(type);
    }

    public static KClass<?> tokenOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** The type (without arguments) of the given class. */
    public static ClassRef classRef(Class<?> type) {
        return new ClassRef(tokenOf(type), java.util.Collections.emptyList());
    }

    /** The Kotlin class of the given Java class (typeToken, as its callers name it). */
    public static KClass<?> typeToken(Class<?> type) {
        return tokenOf(type);
    }

    /** The class as a type's classifier. */
    public static KClass<?> classifier(Class<?> type) {
        return tokenOf(type);
    }
}
