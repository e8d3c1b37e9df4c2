/*
 * Immutable pairing of a resource class with a StrategyEncoder; PathModifierList.findEncoder
 * matches entries whose class is a supertype of the requested one.
 */
package app.registry;

import app.image.StrategyEncoder;

public final class ResourceEncoderEntry {

    public final Class resourceClass;
    public final StrategyEncoder encoder;

    public ResourceEncoderEntry(Class resourceClass, StrategyEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
