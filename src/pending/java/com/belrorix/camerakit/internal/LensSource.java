package com.belrorix.camerakit.internal;

/**
 * The SDK's opened lens source: where the lens content was opened from, whether the lens allows
 * only the front camera, and the opened content it came from.
 */
public final class LensSource extends BaseResource {
    public final BaseModel location;
    public final boolean frontCameraOnly;
    public final ContentOpened content;

    public LensSource(BaseModel location, boolean frontCameraOnly, ContentOpened content) {
        this.location = location;
        this.frontCameraOnly = frontCameraOnly;
        this.content = content;
    }

    @Override
    public final String toString() {
        return "LensSource(location=" + this.location + ", frontCameraOnly=" + this.frontCameraOnly + ")";
    }
}
