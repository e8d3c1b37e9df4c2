// Stands for the camera SDK's lens store: each lens's load state, by lens id.
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LensStore {
    public final States states = new States();

    /** The load state of each lens, by lens id. */
    public static final class States {
        public final Map<String, LensStatus.State> map = new ConcurrentHashMap<>();
    }
}
