// Stands for the camera SDK's shared lens prefetchers: DISABLED is the prefetcher of a closed lenses scope (the Prefetcher interface declares no members, so it prefetches nothing).
package prefetch;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class Prefetchers implements LensesComponent.Prefetcher {
    public static final Prefetchers DISABLED = new Prefetchers();

    private Prefetchers() {
    }
}
