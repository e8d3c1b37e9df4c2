// Stands for the SDK's binding of the lens core to its camera inputs: the provider whose inputs stream it follows.
package com.belrorix.camerakit.internal;

import kotlin.Lazy;

public final class InputBinding {
    public final InputProvider provider;

    public InputBinding(InputProvider provider) {
        this.provider = provider;
    }

    /** Gives the stream of selected inputs, made when first read. */
    public static final class InputProvider {
        public final Lazy inputs;

        public InputProvider(Lazy inputs) {
            this.inputs = inputs;
        }
    }
}
