// Stands for the camera SDK's step that ShareableSourceResolver runs once a shared entry's content step has ended (kind 3):
// the entry's status subject is told of the entry (behaviour read from the call shape: status subject, resolver, entry).
package com.belrorix.camerakit.internal;

public final class EntryUpdateHandler implements IoRunnable {
    public final EventDispatcher statusSubject;
    public final ShareableSourceResolver resolver;
    public final Resolvable entry;
    public final int kind;

    public EntryUpdateHandler(EventDispatcher statusSubject, ShareableSourceResolver resolver, Resolvable entry, int kind) {
        this.statusSubject = statusSubject;
        this.resolver = resolver;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.statusSubject.dispatch(this.entry);
    }
}
