// The camera SDK's lazy context supplier (merged by kind): kind 2 gives the context wrapped in the given theme overlay.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class LensPreviewFormatRequest implements ValueProvider3 {
    public final int kind;
    public final Integer theme;
    public final Context context;

    public LensPreviewFormatRequest(int kind, Integer theme, Context context) {
        this.kind = kind;
        this.theme = theme;
        this.context = context;
    }

    @Override
    public final Object getValue2() {
        return new ContextThemeWrapper(this.context, this.theme.intValue());
    }
}
