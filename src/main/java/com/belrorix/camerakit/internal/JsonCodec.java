// Stands for the camera SDK's JSON codec: parses text read from a Reader into the type asked for, with Gson.
package com.belrorix.camerakit.internal;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class JsonCodec {
    public interface Parser {
        Object parse(Reader reader, Type type);
    }

    public final Parser parser;

    public JsonCodec(Gson gson) {
        this.parser = gson::fromJson;
    }
}
