/*
 * Builds a new object per get call, chosen by kind. Kind 0 wraps a ModuleGraph source's parent in
 * ConfigHolder, and kind 1 does the same with ApplicationHolder. Others pass a
 * ViewModelStoreHolder's store to BillingReflection. The source must match the kind, or the cast
 * throws ClassCastException.
 */
package app.handlers;

import app.core.ViewModelStoreHolder;
import app.module.ModuleGraph;
import app.notifications.BillingReflection;
import app.providers.Provider2;

public final class ProviderFactory implements Provider2 {
  public final int kind;
  public final Object source;

  public ProviderFactory(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ConfigHolder((ModuleGraph) ((ModuleGraph) this.source).parent);
      case 1:
        return new ApplicationHolder((ModuleGraph) ((ModuleGraph) this.source).parent);
      default:
        return new BillingReflection((ViewModelStoreHolder) ((ViewModelStoreHolder) this.source).store, 17);
    }
  }
}
