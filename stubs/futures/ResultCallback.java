// Stand-in for a part of CameraX's future helpers (androidx.concurrent / camera-core are not served on Maven Central),
// under the name the minified code imports: told how a future ended.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
