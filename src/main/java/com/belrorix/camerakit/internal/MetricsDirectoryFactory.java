/*
 * Supplies a new File naming camera_kit_metrics under the app's files directory on each getValue2
 * call; building the File does not create the directory.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

public final class MetricsDirectoryFactory extends AbstractSupplier implements ValueProvider3 {

    public final Context context;

    public MetricsDirectoryFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object getValue2() {
        return new File(this.context.getFilesDir(), "camera_kit_metrics");
    }
}
