/*
 * Connects a lens core stream to an extension registry. getLensStream converts this loader through
 * BaseScheduler.toObservable. getStatus registers a new LensActivatorSource with the registry
 * under a name derived from the LensActivator.Source class reference. It returns the resulting
 * Closeable as a Disposable. If the registry is null, or extend returns null, getStatus falls back
 * to Preconditions.defaultRetryPolicy.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.LensActivator;

import java.io.Closeable;

public final class LensCoreExtensionLoader implements AbstractBase {
  public final Observable3 lensCore;
  public final Extension.Registry registry;

  public LensCoreExtensionLoader(Extension.Registry extensionRegistry, Observable3 lensCore) {
    this.registry = extensionRegistry;
    this.lensCore = lensCore;
  }

  @Override
  public final Observable3 getLensStream() {
    return BaseScheduler.toObservable((AbstractBase) this);
  }

  @Override
  public final Disposable getStatus() {
    Extension.Registry registry = this.registry;
    // A null registry skips registration entirely.
    if (registry != null) {
      Observable3 abstractObservable = this.lensCore;
      Closeable closeable;
      try {
        // Makes the ClassNotFoundException handler below legal Java.
        if (false) {
          throw (ClassNotFoundException) null;
        }
        Intrinsics.checkNotNullParameter(abstractObservable, "lensCore");
        // The registration name is the class reference text with the Kotlin reflection notice
        // removed and every "$" turned into ".", e.g. "Outer$Inner" becomes "Outer.Inner".
        closeable = registry.extend((LensActivator.Source) new LensActivatorSource(),
            StringUtil.replace(StringUtil.replace(TypeTokens.classReference(LensActivator.Source.class).toString(),
                " (Kotlin reflection is not available)", ""), "$", "."), null);
      } catch (LinkageError | ClassNotFoundException error) {
        // Missing or unlinkable classes at runtime yield EmptyCloseable, so the method still
        // returns a Disposable instead of throwing.
        closeable = EmptyCloseable.INSTANCE;
      }
      // A null from extend falls through to the default policy below.
      if (closeable != null) {
        return Assertions.fromCloseable(closeable);
      }
    }
    return Preconditions.defaultRetryPolicy();
  }
}
