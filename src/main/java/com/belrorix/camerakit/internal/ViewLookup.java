// Stands for the SDK's view lookup function (minified, merged by kind; kind 4): maps a view to a stream of its child with the given id, empty when it has none.
package com.belrorix.camerakit.internal;

import android.view.View;

public final class ViewLookup implements Function3 {
    public final int viewId;
    public final int kind;

    public ViewLookup(int viewId, int kind) {
        this.viewId = viewId;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        View found = ((View) value).findViewById(viewId);
        return found == null ? EmptyObservable.INSTANCE : Observable3.just(found);
    }
}
