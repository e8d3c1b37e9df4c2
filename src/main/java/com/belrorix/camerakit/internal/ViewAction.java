// Stands for the SDK's view action (minified, merged by kind; kind 6): shows an attached view in the given parent,
// taking it out of any other parent first.
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAction implements Runnable {
    public final int kind;
    public final ViewGroup parent;
    public final ViewAttachment attachment;

    public ViewAction(int kind, ViewGroup parent, ViewAttachment attachment) {
        this.kind = kind;
        this.parent = parent;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        View view = attachment.view;
        if (view.getParent() == parent) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }
}
