/*
 * Immutable wrapper that carries one StateHolders instance as its only field.
 */
package app.config.wrap;

import app.compose2.StateHolders;

public final class WrappedConfig {
    public final StateHolders config;

    public WrappedConfig(StateHolders slot) {
        this.config = slot;
    }
}
