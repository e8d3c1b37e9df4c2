/*
 * Base for JSON values whose toString writes the element as JSON text through Streams.write into a
 * StringWriter, with indent set to 1.
 */
package json;

import java.io.IOException;
import java.io.StringWriter;

import jsonadapters.Streams;
import jsonstream.JsonWriter;

public abstract class JsonElement {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.indent = 1;
            Streams.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // An IOException becomes an AssertionError, since a StringWriter does not throw it
            // itself.
            throw new AssertionError(e);
        }
    }
}
