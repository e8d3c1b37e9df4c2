/*
 * Builds a one-argument callback that closes its Closeable only when invoked with an Extension
 * equal to the one it was built for, and does nothing for any other extension. Any exception
 * thrown by close, checked or unchecked, is rethrown unchanged through sneakyThrow; otherwise the
 * callback returns Unit.
 */
package com.belrorix.camerakit.extension;

import com.belrorix.camerakit.internal.AbstractSupplier;
import com.belrorix.camerakit.internal.GroupRepositoryProvider;
import com.belrorix.camerakit.internal.RuntimeChecks;
import kotlin.Unit;

import java.io.Closeable;

public final class ExtensionCloseAction extends AbstractSupplier
    implements GroupRepositoryProvider {
  @Override
  public final Object get(Object obj) {
    try {
      Extension it = (Extension) obj;
      RuntimeChecks.checkNotNullParameter(it, "it");
      // The match uses equals, not identity, so a distinct but equal Extension also triggers the
      // close.
      if (it.equals(extension)) {
        closeable.close();
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this throw statement exists only to satisfy the compiler.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final Extension extension;
  public final Closeable closeable;

  public ExtensionCloseAction(Extension extension, Closeable _closeable) {
    super(1);
    this.extension = extension;
    this.closeable = _closeable;
  }
}
