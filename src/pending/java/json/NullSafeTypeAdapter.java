/*
 * Wraps another TypeAdapter to handle null itself. read consumes the token with nextNull and
 * returns null when peek reports 9, and write emits nullValue for a null object. Everything else
 * goes to the delegate.
 */
package json;

import java.io.IOException;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() != 9) {
            return this.delegate.read(jsonReader);
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
