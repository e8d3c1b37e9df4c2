// Stands for the camera SDK's callback told of one preload item's loaded response (kind 2): a preloaded content is retained so that it stays loaded.
package com.belrorix.camerakit.internal;

public final class ItemCallback {
    public final PreloadItem item;
    public final int kind;

    public ItemCallback(PreloadItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    public void accept(Object value) {
        if (value instanceof ResourceResponse) {
            ResourceContent content = ((ResourceResponse) value).content;
            if (content instanceof RetainableContent) {
                ((RetainableContent) content).retain();
            }
        }
    }
}
