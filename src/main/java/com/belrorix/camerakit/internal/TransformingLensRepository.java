// Stands for the camera SDK's merged lens-repository holder: kind 2 wraps a lens repository with the lens content transformer; kind 7 holds the app Context whose "lenses" assets are listed.
package com.belrorix.camerakit.internal;

public final class TransformingLensRepository {
    /** The first argument: the wrapped repository (kind 2) or the Context (kind 7). */
    public final Object repository;
    public final Object context;
    public final Object transformer;
    public final int kind;

    public TransformingLensRepository(Object first, Object transformer, int kind) {
        this.repository = first;
        this.context = first;
        this.transformer = transformer;
        this.kind = kind;
    }
}
