/*
 * Groups a session, its resources and a processing configuration into one set of references fixed
 * at construction and passed along as a unit.
 */
package com.belrorix.camerakit.internal;

public final class ProcessingBundle {

    public final MediaSourceBase session;
    public final MediaSourceCaller resources;
    public final ProcessingConfiguration configuration;

    public ProcessingBundle(MediaSourceBase session, MediaSourceCaller resources, ProcessingConfiguration configuration) {
        this.session = session;
        this.resources = resources;
        this.configuration = configuration;
    }
}
