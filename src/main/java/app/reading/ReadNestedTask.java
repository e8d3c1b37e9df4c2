package app.reading;

import app.transcode.ValueTree;

import io.sentry.b2_2;
import io.sentry.v1_2;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads the next JSON value for a ValueTree that builds values from a reader. Kind 9 reads a
 * number: an Integer when it fits, else a Long, else a Double.
 */
public final class ReadNestedTask implements v1_2 {
    public final int kind;
    public final ValueTree tree;
    public final b2_2 reader;

    public ReadNestedTask(int kind, ValueTree tree, b2_2 reader) {
        this.kind = kind;
        this.tree = tree;
        this.reader = reader;
    }

    @Override
    public Object f() {
        String text;
        try {
            text = reader.b.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException notInt) {
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException notLong) {
                return Double.valueOf(text);
            }
        }
    }
}
