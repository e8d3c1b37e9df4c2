// Stands for the camera SDK's mapper of a shared entry's loaded content into the entry's shared stream: the content is
// handed on as it is (behaviour read from the call shape: status subject, resolver and entry are held for the entry's stream).
package com.belrorix.camerakit.internal;

public final class PlaybackAdapter implements Function3 {
    public final EventDispatcher statusSubject;
    public final ShareableSourceResolver resolver;
    public final Resolvable entry;

    public PlaybackAdapter(EventDispatcher statusSubject, ShareableSourceResolver resolver, Resolvable entry) {
        this.statusSubject = statusSubject;
        this.resolver = resolver;
        this.entry = entry;
    }

    @Override
    public final Object apply(Object content) {
        return content;
    }
}
