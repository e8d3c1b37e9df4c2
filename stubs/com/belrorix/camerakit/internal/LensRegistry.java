// The camera SDK's registry of launch data by lens id (the id's text is the key).
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LensRegistry {
    public final Map entries = new ConcurrentHashMap();
}
