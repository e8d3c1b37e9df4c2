// The camera SDK's stream helpers for its core: combining the latest values of several streams into one list, and the parameter null check.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** Emits, once every source has emitted, the list of each source's latest value, in source order. */
    public static Observable3 combineLatest(List sources) {
        EventCallback[] array = (EventCallback[]) sources.toArray(new EventCallback[0]);
        Function3 toList = values -> new ArrayList<>(Arrays.asList((Object[]) values));
        return Observable3.combineLatestArray(array, toList, Observer.DEFAULT_BUFFER_SIZE);
    }

    public static <T> T checkNotNullParameter(T value, String name) {
        return Checks.checkNotNullParameter(value, name);
    }
}
