/*
 * Serves a SelectionState from a Provider2 that ServiceProvider assigns after construction. Both
 * kinds read the same provider, so provide throws NullPointerException if it was never set.
 */
package app.handlers;

import app.payment.ConfigProvider;
import app.providers.Provider2;
import app.selection.SelectionState;

public final class LazyProvider implements ConfigProvider {
  public Provider2 provider;
  public final int kind;

  public LazyProvider(int i) {
    this.kind = i;
  }

  @Override
  public final SelectionState provide() {
    switch (this.kind) {
      case 0:
        return (SelectionState) this.provider.get();
      default:
        return (SelectionState) this.provider.get();
    }
  }
}
