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
}
