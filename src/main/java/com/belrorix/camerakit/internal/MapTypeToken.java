package com.belrorix.camerakit.internal;

import java.util.Map;

/**
 * Subclass that fixes TypeToken's type argument to Map<String, ? extends Object>.
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
