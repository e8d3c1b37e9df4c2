/*
 * Turns an ApplicationComponent into objects on demand. Kind 0 yields a ComponentBinding and any
 * other kind a ServiceProvider, both tagged 1 and created fresh on every get call.
 */
package app.handlers;

import app.providers.Provider2;

public final class ApplicationFactoryProvider implements Provider2 {
  public final int kind;
  public final ApplicationComponent component;

  public ApplicationFactoryProvider(ApplicationComponent applicationComponent, int i) {
    this.kind = i;
    this.component = applicationComponent;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ComponentBinding(this.component.self, 1);
      default:
        return new ServiceProvider(this.component.self, 1);
    }
  }
}
