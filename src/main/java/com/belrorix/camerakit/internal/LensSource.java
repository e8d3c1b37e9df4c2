package com.belrorix.camerakit.internal;

/**
 * The SDK's opened lens source: the lens it is for, where the lens content was opened from (an
 * archive or a directory), whether the lens allows only the front camera, and the opened content
 * it came from.
 */
public final class LensSource extends BaseResource {
    public final BaseModel location;
    public final boolean frontCameraOnly;
    public final ContentOpened content;
    public final NonEmptyString lensId;
    public final boolean archive;

    /** The form the opened-content mapper (PercentCodec kind 23) builds: no lens id, a directory. */
    public LensSource(BaseModel location, boolean frontCameraOnly, ContentOpened content) {
        this(null, location, false, frontCameraOnly, content);
    }

    public LensSource(NonEmptyString lensId, BaseModel location, boolean archive, boolean frontCameraOnly, ContentOpened content) {
        this.lensId = lensId;
        this.location = location;
        this.archive = archive;
        this.frontCameraOnly = frontCameraOnly;
        this.content = content;
    }

    /** This source as a single-value source, read by the lens-applying step (TaskDispatcher3 kind 13). */
    public final Deferred current() {
        return Deferred.just(this);
    }

    @Override
    public final String toString() {
        return "LensSource(lensId=" + this.lensId + ", location=" + this.location + ", archive=" + this.archive + ", frontCameraOnly=" + this.frontCameraOnly + ")";
    }
}
