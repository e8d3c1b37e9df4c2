// Stands for the camera SDK's streaming JSON reader (ew0), handing on to Gson's JsonReader; its users read one
// JSON value token by token. k() gives the next token as an int (its JsonToken ordinal plus one, 0 staying null).
package com.belrorix.camerakit.internal;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public final class ew0 {
    private final JsonReader reader;

    public ew0(Reader in) {
        this.reader = new JsonReader(in);
    }

    /** Whether the current array or object has another element. */
    public boolean f0() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next token's kind: its JsonToken ordinal plus one. */
    public int k() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Where the reader stands in the document, for messages. */
    public String e0() {
        return reader.getPath();
    }

    /** Begins an array. */
    public void O() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends an array. */
    public void c0() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Begins an object. */
    public void Z() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends an object. */
    public void d0() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next property name. */
    public String l0() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next string value. */
    public String b() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next number value. */
    public double i0() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next boolean value. */
    public boolean h0() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a null value. */
    public void m0() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
