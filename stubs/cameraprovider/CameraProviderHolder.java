/*
 * Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served on Maven Central):
 * one provider a process, ready at once, that keeps the use cases bound to the stand-in camera
 * device and lets them go again.
 */
package cameraprovider;

import android.content.Context;

import cameracore.UseCase;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraProviderHolder {
    private static final CameraProviderHolder INSTANCE = new CameraProviderHolder();

    private final List<UseCase> bound = new ArrayList<>();

    public final ProviderCore core = new ProviderCore(bound);

    private CameraProviderHolder() {
    }

    public static ListenableFuture<CameraProviderHolder> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbind(UseCase... useCases) {
        synchronized (bound) {
            bound.removeAll(Arrays.asList(useCases));
        }
    }
}
