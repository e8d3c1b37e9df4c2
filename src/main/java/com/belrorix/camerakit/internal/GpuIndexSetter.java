/*
 * Applies a fixed GPU index to an LSCoreManagerWrapper passed in as the callback argument.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import com.dalmenix.sdk.LSCoreManagerWrapper;

public final class GpuIndexSetter extends AbstractSupplier implements GroupRepositoryProvider {
  public final int gpuIndex;

  public GpuIndexSetter(int gpuIndex) {
    super(1);
    this.gpuIndex = gpuIndex;
  }

  @Override
  public final Object get(Object noName_0) {
    // The argument must be an LSCoreManagerWrapper; the call returns Unit, so its result carries
    // no value.
    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) noName_0;
    va2.G(wrapper, "$this$postAndAddToDispose");
    wrapper.setGpuIndex(this.gpuIndex);
    return Unit.INSTANCE;
  }
}
