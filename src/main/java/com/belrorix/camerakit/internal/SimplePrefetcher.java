// Stands for the camera SDK's lens prefetcher of an open lenses scope, chosen by kind (the Prefetcher interface declares no members).
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class SimplePrefetcher implements LensesComponent.Prefetcher {
    public final int kind;

    public SimplePrefetcher(int kind) {
        this.kind = kind;
    }
}
