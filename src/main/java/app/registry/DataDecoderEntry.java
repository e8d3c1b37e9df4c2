/*
 * Immutable pairing of a data class with the Encoder registered for it.
 */
package app.registry;

import app.image.Encoder;

public final class DataDecoderEntry {
    public final Class dataClass;
    public final Encoder decoder;

    public DataDecoderEntry(Class dataClass, Encoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
