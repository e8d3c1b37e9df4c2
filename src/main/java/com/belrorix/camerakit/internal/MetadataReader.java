// Stands for the camera SDK's reader of metadata files: parses a stream's JSON into the type asked for.
package com.belrorix.camerakit.internal;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class MetadataReader {
    public interface Parser {
        Object parse(InputStream stream, Type type);
    }

    public final Parser parser;

    public MetadataReader(Gson gson) {
        this.parser = (stream, type) -> gson.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), type);
    }
}
