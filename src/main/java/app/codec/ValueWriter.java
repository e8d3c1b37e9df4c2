// Stand-in for a serialization library's encoder, under the name the app's code imports (the library is not
// served in this form): what an Adapter writes a value to. Only what app.annotations.Adapter and
// app.jalrinia.DrawHelperFunctions use.
package app.codec;

import app.annotations.Adapter;

public interface ValueWriter {
    /** Writes value through serializer. */
    default void encodeValue(Adapter serializer, Object value) {
        serializer.bind(this, value);
    }

    /** Writes a null. */
    void writeNull();
}
