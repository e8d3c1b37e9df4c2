// Stands for the camera SDK's lens content info: when the content was created and last updated, and its source.
package com.belrorix.camerakit.internal;

public final class ContentInfo {
    public final long createdAt;
    public final long updatedAt;
    public final ContentSource source;

    public ContentInfo(long createdAt, long updatedAt, ContentSource source) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.source = source;
    }
}
