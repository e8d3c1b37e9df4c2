/*
 * Builds a callback that, when invoked with its own Extension (compared with equals), takes the
 * Extension.Point out of the shared AtomicReference and closes it. Because getAndSet(null) empties
 * the reference in one atomic step, only the first matching call closes the point. Later calls, or
 * calls made after the reference was cleared elsewhere, see null and do nothing. Exceptions from
 * close are rethrown unchanged.
 */
package com.belrorix.camerakit.extension;

import com.belrorix.camerakit.internal.AbstractSupplier;
import com.belrorix.camerakit.internal.GroupRepositoryProvider;
import com.belrorix.camerakit.internal.RuntimeChecks;
import kotlin.Unit;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

public final class ExtensionRemovalCloser extends AbstractSupplier
    implements GroupRepositoryProvider {
  public ExtensionRemovalCloser(Extension extension, AtomicReference atomicReference) {
    super(1);
    this.extension = extension;
    this.reference = atomicReference;
  }

  @Override
  public final Object get(Object obj) {
    try {
      Extension it = (Extension) obj;
      RuntimeChecks.checkNotNullParameter(it, "it");
      if (it.equals(extension)) {
        Closeable closeable = (Extension.Point) reference.getAndSet(null);
        if (closeable != null) {
          closeable.close();
        }
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final Extension extension;
  public final AtomicReference reference;
}
