/*
 * Immutable record tying a data class and a resource class to one ResourceDecoder, stored in the
 * transcoder field.
 */
package app.registry;

import app.image.ResourceDecoder;

public final class TranscodeEntry {

    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder transcoder;

    public TranscodeEntry(
            Class dataClass,
            Class resourceClass,
            ResourceDecoder transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
