/*
 * Stand-in for the lifecycle camera core of CameraX's ProcessCameraProvider (camera-lifecycle is
 * not served on Maven Central): the CameraX instance, the operating mode, and the use cases bound
 * to the stand-in camera device.
 */
package cameraprovider;

import androidx.lifecycle.LifecycleOwner;

import cameracore.CameraXInstance;
import cameracore.LensSelector;
import cameracore.UseCase;

import java.util.List;

import usecases.UseCaseBundle;

public final class ProviderCore {
    /** The CameraX instance, initialized once the provider is ready. */
    public Object e;
    private final List<UseCase> bound;
    /** The lifecycle camera repository over the bound use cases. */
    public final registry.ResourceRegistry d;
    /** The keys of the cameras this provider bound; null stands for all of them. */
    public java.util.Set<registry.ResourceKey> h;

    ProviderCore(List<UseCase> bound) {
        this.bound = bound;
        this.d = new registry.ResourceRegistry(bound);
        CameraXInstance cameraX = new CameraXInstance();
        cameraX.runtime = new CameraXInstance.Runtime();
        e = cameraX;
    }

    public void setOperatingMode(int mode) {
        ((CameraXInstance) e).runtime.coordinator.setOperatingMode(mode);
    }

    /** Binds the use cases to the stand-in camera; the owner and selector choose nothing else here. */
    public ResourceEntry bindToLifecycle(LifecycleOwner owner, LensSelector selector, UseCaseBundle group) {
        synchronized (bound) {
            for (UseCase useCase : group.useCases) {
                if (!bound.contains(useCase)) {
                    bound.add(useCase);
                }
            }
        }
        return new ResourceEntry();
    }
}
