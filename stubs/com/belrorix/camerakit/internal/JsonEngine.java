// Stand-in for the JSON engine (Gson) under the minified name the camera SDK's code names: reads and writes
// JSON, handing on to the served com.google.gson.Gson.
package com.belrorix.camerakit.internal;

import com.google.gson.Gson;
import java.io.Reader;
import java.lang.reflect.Type;

public class JsonEngine {
    public final Gson gson;

    public JsonEngine(Gson gson) {
        this.gson = gson;
    }

    public final Object fromJson(Reader json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public final String toJson(Object src) {
        return gson.toJson(src);
    }
}
