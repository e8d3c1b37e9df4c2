/*
 * Extension transformer that casts its input to LensRepositoryInjector and hands it, with the
 * extension, to LensRepositoryFactory.create, whose result it returns.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.LensRepositoryInjector;

public final class LensRepositoryTransformer implements Extension.Transformer {

  @Override
  public final Object invoke(final Object o, final Extension extension) {
    return LensRepositoryFactory.create((LensRepositoryInjector)o, extension);
  }
}
