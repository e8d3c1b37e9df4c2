/*
 * Provider that creates a new binding of its component on each get: kind 0 yields a
 * ComponentBinding, and every other kind yields a ServiceBinding, each given the component's self
 * reference and 2.
 */
package app.sheet.di;

import app.handlers.ComponentBinding;
import app.handlers.ServiceBinding;
import app.inject.Provider2;

public final class FactoryProvider implements Provider2 {
    public final int kind;
    public final CustomerSheetComponent owner;

    public FactoryProvider(CustomerSheetComponent mainComponent, int kind) {
        this.kind = kind;
        this.owner = mainComponent;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ComponentBinding(this.owner.self, 2);
            default:
                return new ServiceBinding(this.owner.self, 2);
        }
    }
}
