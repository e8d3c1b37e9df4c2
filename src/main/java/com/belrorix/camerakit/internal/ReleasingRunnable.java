/*
 * Runs an action and then notifies a UriRequestDispatcher that the work has finished.
 */
package com.belrorix.camerakit.internal;

public final class ReleasingRunnable implements Runnable {
  public final Runnable action;
  public final UriRequestDispatcher resource;

  public ReleasingRunnable(Runnable action, UriRequestDispatcher resource) {
    this.action = action;
    va2.G(action, "action");
    this.resource = resource;
  }

  @Override
  public final void run() {
    UriRequestDispatcher resource = this.resource;
    try {
      this.action.run();
    } finally {
      // Runs in finally, so onComplete fires even when the action throws.
      resource.onComplete();
    }
  }
}
