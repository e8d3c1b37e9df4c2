/*
 * Passes touch models on to a wrapped consumer. EmptyCompletable models pass through unchanged. A
 * TouchSourceModel is rebuilt around a TouchEventForwarder that wraps its source listener together
 * with this dispatcher, which holds the target view. A model of any other type is dropped
 * silently.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class TouchViewDispatcher implements ObservableStream {

    public final ObservableStream touchConsumer;
    public final View targetView;

    public TouchViewDispatcher(ObservableStream touchView, View viewToDispatchTo) {
        Intrinsics.checkNotNullParameter(touchView, "touchView");
        Intrinsics.checkNotNullParameter(viewToDispatchTo, "viewToDispatchTo");
        touchConsumer = touchView;
        targetView = viewToDispatchTo;
    }

    @Override
    public final void accept(Object object) {
        TouchModel model = (TouchModel) object;
        Intrinsics.checkNotNullParameter(model, "model");
        if (model instanceof EmptyCompletable) {
            touchConsumer.accept(model);
        } else if (model instanceof TouchSourceModel) {
            // The source is cast to TouchListener, so a source of another type throws
            // ClassCastException here.
            final AbstractSupplier source = ((TouchSourceModel) model).source;
            final TouchEventForwarder touchEventForwarder = new TouchEventForwarder((TouchListener) source, this);
            touchConsumer.accept(new TouchSourceModel(touchEventForwarder));
        }
    }

}
