// Stands for the SDK's holder of the callback that sets up each view stub it adds for a lens view (the view-id factory of its view observables).
package com.belrorix.camerakit.internal;

public final class ViewStubHolder {
    public final GroupRepositoryProvider stubCallback;

    public ViewStubHolder(GroupRepositoryProvider stubCallback) {
        this.stubCallback = stubCallback;
    }
}
