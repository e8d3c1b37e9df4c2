/*
 * Stand-in for the minified name of Sentry's JSON object reader (io.sentry.JsonObjectReader in
 * sentry 7.14), under the name app.transcode.ValueTree names: b holds the vendored reader that it
 * reads through; b, f, k and q begin an array, begin an object, end an array and end an object.
 * Its callers declare no IOException, so a read failure comes out as UncheckedIOException.
 */
package io.sentry;

import io.sentry.vendor.gson.stream.a_2;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public final class b2_2 {
    public final a_2 b;

    public b2_2(Reader in) {
        this.b = new a_2(in);
    }

    public void b() {
        try {
            b.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void f() {
        try {
            b.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void k() {
        try {
            b.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void q() {
        try {
            b.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
