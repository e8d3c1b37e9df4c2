/*
 * Decodes JSON read from a byte stream as UTF-8 into an object of a caller-given reflective type,
 * using the wrapped JsonEngine, and reports some parse failures as a null result instead of an
 * exception.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class JsonDecoder {

    public final JsonEngine gson;

    public JsonDecoder(JsonEngine gson) {
        this.gson = gson;
    }

    public final Object fromJson(InputStream json, Type typeOfT) {
        Checks.checkNotNullParameter(json, "json");
        Checks.checkNotNullParameter(typeOfT, "typeOfT");
        try {
            return gson.fromJson(new InputStreamReader(json, Encoding.UTF_8), typeOfT);
        } catch (ImageLoadException | NumberFormatException | StackOverflowError exception) {
            return null;
        }
    }

}
