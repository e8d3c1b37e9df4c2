package com.belrorix.camerakit.internal;

import java.util.Map;

/**
 * Subclass that fixes TypeToken2's type argument to Map<String, ? extends Object>.
 */
public final class MapTypeToken extends TypeToken2<Map<String, ? extends Object>> {
}
