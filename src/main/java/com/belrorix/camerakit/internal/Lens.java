// Stands for the camera SDK's lens as its lens lists hold it; the members its other users read are added with them.
package com.belrorix.camerakit.internal;

import java.util.List;

public class Lens {
    public final NonEmptyString id;
    public final String checksum;
    public final List contents;
    public final BaseModel model;
    public final CachePolicy cachePolicy;

    public Lens(NonEmptyString id, String checksum, List contents, BaseModel model, CachePolicy cachePolicy) {
        this.id = id;
        this.checksum = checksum;
        this.contents = contents;
        this.model = model;
        this.cachePolicy = cachePolicy;
    }

    /** The lens's content model (PresetUri.EMPTY when it has none). */
    public final BaseModel model() {
        return model;
    }
}
