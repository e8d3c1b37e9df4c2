// The SDK's directory supplier: hands out the app-private folder that the lens content cache and its vendor id live in.
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

public final class DirectoryProvider extends AbstractSupplier implements ValueProvider3 {

    public final Context context;
    public final int kind;

    public DirectoryProvider(Context context, int kind) {
        super(0);
        this.context = context;
        this.kind = kind;
    }

    /** The folder under the app's cache directory; it is not created here. */
    public final Object getValue() {
        return new File(this.context.getCacheDir(), "camera_kit_lens_content");
    }

    @Override
    public final Object getValue2() {
        return getValue();
    }
}
