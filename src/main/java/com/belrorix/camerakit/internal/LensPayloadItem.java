package com.belrorix.camerakit.internal;

/**
 * The SDK's lens payload item: the content to add and the id of the lens it is added for.
 */
public final class LensPayloadItem {
    public final ProcessorContent content;
    public final NonEmptyString lensId;

    public LensPayloadItem(ProcessorContent content, NonEmptyString lensId) {
        this.content = content;
        this.lensId = lensId;
    }
}
