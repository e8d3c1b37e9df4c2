/*
 * Pushes each accepted value into its subject. kind 0 treats values as BaseResource, and any other
 * kind treats them as ScreenZones.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class SubjectForwarder implements Consumer {
    public final int kind;
    public final Subject subject;

    public SubjectForwarder(Subject subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        // The cast follows kind, so a value of the other type throws ClassCastException.
        if (kind != 0) {
            ScreenZones zones = (ScreenZones) obj;
            StreamObserver subject = this.subject;
            Intrinsics.checkNotNullParameter(subject, "$screenZonesSubject");
            subject.onNext(zones);
            return;
        }
        BaseResource resource = (BaseResource) obj;
        StreamObserver subject2 = this.subject;
        Intrinsics.checkNotNullParameter(subject2, "$downloadPrioritySubject");
        subject2.onNext(resource);
    }
}
