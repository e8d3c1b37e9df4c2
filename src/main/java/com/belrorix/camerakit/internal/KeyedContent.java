// The camera SDK's cached content of a core resource under its key: every user of the cached response retains it,
// and each close releases one use of the shared content.
package com.belrorix.camerakit.internal;

public final class KeyedContent implements ResourceContent, RetainableContent {
    public final CoreResourceUri key;
    public final SharedContent content;

    public KeyedContent(CoreResourceUri key, SharedContent content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public void retain() {
        content.retain();
    }

    @Override
    public void close() {
        content.close();
    }
}
