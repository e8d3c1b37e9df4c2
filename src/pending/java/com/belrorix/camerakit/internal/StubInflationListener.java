/*
 * Runs once a view has been inflated for a stub. It gives the view the configured id unless that
 * id is -1, puts it at the stub's index in the parent, then passes it to the owner's notification.
 * With no parent, nothing else happens after the null checks.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * Puts an inflated view at the position of its ViewStub placeholder and notifies the owner.
 */
public final class StubInflationListener implements ViewInflater.InflatedViewListener {

    public final int inflatedId;
    public final ViewStub viewStub;
    public final InflationOwner owner;
    public final InflationCallback callback;

    public StubInflationListener(int inflatedId, ViewStub viewStub, InflationOwner owner, InflationCallback callback) {
        this.inflatedId = inflatedId;
        this.viewStub = viewStub;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onInflate(View view, ViewGroup parent) {
        ViewStub viewStub = this.viewStub;
        Checks.requireNonNull(viewStub, "");
        Checks.requireNonNull(view, "inflatedView");
        // With no parent there is nowhere to insert the view, so neither the id nor the owner
        // notification is applied.
        if (parent == null) {
            return;
        }

        if (this.inflatedId != -1) {
            view.setId(this.inflatedId);
        }
        int index = parent.indexOfChild(viewStub);
        // With no layout params the stub stays in place; the view goes in at the stub's index,
        // which pushes the stub one position later.
        if (viewStub.getLayoutParams() == null) {
            parent.addView(view, index);
        } else {
            // The stub stays in the parent, right after the inflated view.
            parent.removeViewInLayout(viewStub);
            parent.addView(view, index, viewStub.getLayoutParams());
            parent.addView(viewStub, index);
        }
        InflationOwner.notifyInflated(this.owner, this.callback, view);
    }
}
