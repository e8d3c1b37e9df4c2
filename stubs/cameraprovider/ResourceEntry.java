/*
 * Stand-in for the camera that CameraX's ProcessCameraProvider hands back once use cases are bound
 * to a lifecycle (camera-lifecycle is not served on Maven Central). It also takes the capture: the
 * stand-in device makes no real picture and hands on a plain grey placeholder frame of 640x480
 * (the 4:3 preview's size).
 */
package cameraprovider;

import cameraconfig.CameraInfoWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;

import cameracore.CameraHandle;

import com.belrorix.camerakit.internal.Consumer;

import java.util.concurrent.Executor;

public class ResourceEntry extends CameraHandle {
    private final CameraInfoWrapper info = new CameraInfoWrapper();
    /** The flash mode of the next capture (1 or 2). */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Takes a picture and hands it to the task on the executor. */
    public void runAfter(Executor executor, Consumer<? super Bitmap> task) {
        executor.execute(() -> {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            task.accept(frame);
        });
    }

    public CameraInfoWrapper info() {
        return info;
    }
}
