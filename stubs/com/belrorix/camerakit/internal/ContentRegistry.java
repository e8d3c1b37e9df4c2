// Stands for the camera SDK's registry of content served under content URIs: its entries, by the URI's key (an entry is removed when its URI is released).
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ContentRegistry {
    public final Map entries = new ConcurrentHashMap();
}
