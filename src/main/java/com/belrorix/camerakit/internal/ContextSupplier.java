/*
 * Wraps an Android Context in an AbstractSupplier, built with the argument 5, and tagged as
 * Marker6.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ContextSupplier extends AbstractSupplier
    implements Marker6 {
  public final Context context;

  public ContextSupplier(Context context) {
    super(5);
    this.context = context;
  }
}
