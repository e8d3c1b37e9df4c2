// The SDK's JSON object members: names to values, kept in the order they were read.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;

public final class FieldSet extends LinkedHashMap<String, Object> {
}
