/*
 * Holds one StateHolders reference, fixed at construction, as modelProvider.
 */
package app.payment;

import app.compose2.StateHolders;

public final class ModelHolder {
    public final StateHolders modelProvider;

    public ModelHolder(StateHolders stateHolders) {
        this.modelProvider = stateHolders;
    }
}
