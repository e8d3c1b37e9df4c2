/*
 * Stand-in for the minified name of the JSON deserializer's primitive-value reader (see v1_2):
 * kind 0 reads a string, kind 1 a boolean, from the reader's vendored JSON reader.
 */
package io.sentry;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class t1_2 implements v1_2 {
    private final b2_2 reader;
    private final int kind;

    public t1_2(b2_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object f() {
        try {
            if (kind == 0) {
                return reader.b.nextString();
            }
            return Boolean.valueOf(reader.b.nextBoolean());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
