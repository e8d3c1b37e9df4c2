/*
 * Subclass of ComponentBase that adds nothing and forwards both constructor arguments to the base.
 */
package com.belrorix.camerakit.internal;

public final class BroadcastObserver extends ComponentBase {

  public BroadcastObserver(EventBus lensContext, CallOptions intentFilter) {
    super(lensContext, intentFilter);
  }

}
