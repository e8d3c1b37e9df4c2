package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * An override of {@link Surface} that hooks into {@link #release()} calls and forwards them to the
 * associated {@link SurfaceHost}.
 */
public final class ReleasableSurface extends Surface {
  public static int cachedMode;
  public static boolean cachedModeInitialized;
  public final boolean ownsTexture;
  public final SurfaceHost handler;

  public boolean released;

  public ReleasableSurface(
      SurfaceHost handler, SurfaceTexture surfaceTexture, boolean ownsSurfaceTexture) {
    super(surfaceTexture);
    this.handler = handler;
    this.ownsTexture = ownsSurfaceTexture;
  }

  @Override
  public final void release() {
    super.release();
    // super.release runs on every call, but message 2 reaches the handler at most once. released
    // is guarded by the handler's lock.
    synchronized (handler) {
      if (!released) {
        handler.handler.sendEmptyMessage(2);
        released = true;
      }
    }
  }
}
