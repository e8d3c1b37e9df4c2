// Stands for the SDK's layout inflating function: maps a view stub (or a parent view group) to a stream of the view
// that the given layout inflates there, checked against the expected view class. As an asynchronous layout inflater, it
// makes and attaches the view on the main thread (the kit's scheduler over the main looper), with the context that the
// inflater factory gives for the target's context.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Handler;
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
        HandlerScheduler main = new HandlerScheduler((Handler) ProviderKind.MAIN_HANDLER_PROVIDER.getValue2(), null);
        return Observable3.just(target).observeOn(main).map(this::inflate);
    }

    private Object inflate(Object target) {
        Context context = (Context) inflaterFactory.get(((View) target).getContext());
        View inflated;
        if (target instanceof ViewStub) {
            ViewStub stub = (ViewStub) target;
            stub.setLayoutInflater(LayoutInflater.from(context));
            stub.setLayoutResource(layoutId);
            inflated = stub.inflate();
        } else {
            ViewGroup parent = (ViewGroup) target;
            inflated = LayoutInflater.from(context).inflate(layoutId, parent, false);
            if (attachToParent) {
                parent.addView(inflated);
            }
        }
        return viewClass.cast(inflated);
    }
}
