/*
 * Stand-in for the minified name of Sentry's vendored JSON reader (served as
 * io.sentry.vendor.gson.stream.JsonReader in sentry 7.14), under the name app.transcode.ValueTree
 * names: g0 peeks at the next token, a0 reads a name, c0 reads a null. Its callers declare no
 * IOException, so a read failure comes out as UncheckedIOException.
 */
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public class a_2 extends JsonReader {
    public a_2(Reader in) {
        super(in);
    }

    public JsonToken g0() {
        try {
            return peek();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String a0() {
        try {
            return nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void c0() {
        try {
            nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
