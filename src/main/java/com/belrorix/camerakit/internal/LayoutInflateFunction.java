// Stands for the SDK's layout inflating function: maps a view stub (or a parent view group) to a stream of the view
// that the given layout inflates there, checked against the expected view class. It inflates on the calling thread.
package com.belrorix.camerakit.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public final class LayoutInflateFunction implements Function3 {
    public final int layoutId;
    public final Class viewClass;
    public final GroupRepositoryProvider inflaterFactory;
    public final boolean attachToParent;
    public final boolean replaceExisting;

    public LayoutInflateFunction(int layoutId, Class viewClass, GroupRepositoryProvider inflaterFactory, boolean attachToParent, boolean replaceExisting) {
        this.layoutId = layoutId;
        this.viewClass = viewClass;
        this.inflaterFactory = inflaterFactory;
        this.attachToParent = attachToParent;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public final Object apply(Object target) {
        View inflated;
        if (target instanceof ViewStub) {
            ViewStub stub = (ViewStub) target;
            stub.setLayoutResource(layoutId);
            inflated = stub.inflate();
        } else {
            ViewGroup parent = (ViewGroup) target;
            inflated = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            if (attachToParent) {
                parent.addView(inflated);
            }
        }
        return Observable3.just(viewClass.cast(inflated));
    }
}
