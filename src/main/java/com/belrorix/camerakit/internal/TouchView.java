// The camera SDK's lens touch view: a view over the preview that hands its touches to the touch handler of the model it is given.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.util.AttributeSet;

public final class TouchView extends PressableView implements ObservableStream {

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A TouchSourceModel's handler takes this view's touches; any other model (EmptyCompletable) takes none. */
    @Override
    public final void accept(Object obj) {
        TouchModel model = (TouchModel) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        if (model instanceof TouchSourceModel) {
            setOnTouchListener(new TouchListener.PressTouchListener(this, model));
        } else {
            setOnTouchListener(null);
            this.pressed = false;
        }
    }
}
