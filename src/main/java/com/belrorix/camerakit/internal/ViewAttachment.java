// Stands for the camera SDK's attachment of a view to the parent view group it is shown in.
package com.belrorix.camerakit.internal;

import android.view.View;

public final class ViewAttachment {
    public final View view;

    public ViewAttachment(View view) {
        this.view = view;
    }
}
