// Stands for the SDK's JSON helpers that a lazy source maps its elements through (LazySourceProvider kind 2): PARSE reads
// an element's JSON text into a Gson tree. The behaviour is read from the call shape and the name.
package com.belrorix.camerakit.internal;

import com.google.gson.JsonParser;

public final class JsonDefaults {

    /** Parses the element's JSON text. */
    public static final Function3 PARSE = value -> JsonParser.parseString(String.valueOf(value));

    private JsonDefaults() {
    }
}
