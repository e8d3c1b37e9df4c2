/*
 * Counterpart of ApplicationFactoryProvider for ActivityComponent, with the branches swapped. Kind
 * 0 yields a ServiceProvider and any other kind a ComponentBinding, both tagged 0 and created anew
 * on each get.
 */
package app.handlers;

import app.providers.Provider2;

public final class FactoryProvider implements Provider2 {
  public final int kind;
  public final ActivityComponent component;

  public FactoryProvider(ActivityComponent activityComponent, int i) {
    this.kind = i;
    this.component = activityComponent;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ServiceProvider(this.component.self, 0);
      default:
        return new ComponentBinding(this.component.self, 0);
    }
  }
}
