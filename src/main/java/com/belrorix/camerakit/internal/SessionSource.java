// The camera SDK's registry of open web socket sessions, keyed by subscription id (behaviour read from
// the call shape: LensRequestMapper cancels the sessions of a lens that was turned off and removes them,
// holding the map's lock across both passes).
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionSource {
    public final Map sessions = new LinkedHashMap();
}
