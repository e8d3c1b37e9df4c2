/*
 * Holds the arguments of one pan gesture and applies them when get receives the
 * LSCoreManagerWrapper, returning Unit.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import kotlin.Unit;

public final class PanGestureAction extends AbstractSupplier implements GroupRepositoryProvider {
  public final int gestureId;
  /**
   * Read at indices 0 and 1, so this array and translation each need at least two elements. Both
   * arrays are kept by reference, so later writes to them show up in get.
   */
  public final float[] position;
  public final int flags;
  public final float[] translation;

  public PanGestureAction(int gestureId, int flags, float[] translation, float[] position) {
    super(1);
    this.gestureId = gestureId;
    this.translation = translation;
    this.position = position;
    this.flags = flags;
  }

  @Override
  public final Object get(Object value) {
    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) value;
    Intrinsics.checkNotNullParameter(wrapper, "$this$post");
    // Both components of the translation vector are negated
    wrapper.processPanGesture(this.gestureId, -translation[0], -translation[1], position[0], position[1], flags);
    return Unit.INSTANCE;
  }
}
