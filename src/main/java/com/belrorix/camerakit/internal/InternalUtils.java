package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.Objects;

/** Small shared helpers of the SDK. */
public final class InternalUtils {
    private InternalUtils() {
    }

    /** Merges the streams into one that emits every item of each. */
    public static Observable3 combine(List<? extends Observable3> sources) {
        return Observable3.fromArray(sources.toArray()).flatMap(source -> (Observable3) source);
    }

    /** Whether the two are equal, either or both possibly null. */
    public static boolean areEqual(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    public static void validateKey(Object key) {
        Objects.requireNonNull(key, "key");
    }

    public static String readText(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    /** The message for a component that is not of the expected type. */
    public static String wrongTypeMessage(Object component, kotlin.reflect.KClass<?> expected) {
        return "Component " + component + " of type " + component.getClass().getName()
                + " is not an instance of " + kotlin.jvm.JvmClassMappingKt.getJavaClass(expected).getName();
    }

    /** Kotlin's parameter check: a null parameter throws. */
    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Same as {@link #checkParameterNotNull}. */
    public static void requireNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Kotlin's check of a platform expression's value: a null value throws. */
    public static void checkExpressionNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Same as {@link #checkExpressionNotNull}. */
    public static void requireValueNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    /** size plus one bool field's encoded size. */
    public static int addBoolSize(int fieldNumber, int size) {
        return Preconditions.addBoolSize(fieldNumber, size);
    }

    /** Takes n from the outstanding demand unless it is unbounded; returns the demand left. */
    public static long produced(java.util.concurrent.atomic.AtomicLong requested, long n) {
        return Checks.produced(requested, n);
    }
}
