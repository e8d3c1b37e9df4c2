// The SDK's processor content: what a lens layer adds for one lens (built by the lens transformer, carried by LensPayloadItem).
package com.belrorix.camerakit.internal;

public final class ProcessorContent {
    /** The lens item the content is for. */
    public final Object item;

    public ProcessorContent(Object item) {
        this.item = item;
    }
}
