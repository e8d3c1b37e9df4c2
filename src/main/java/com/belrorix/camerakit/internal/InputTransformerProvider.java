/*
 * Single-method interface for handing out an InputTransformer.
 */
package com.belrorix.camerakit.internal;

public interface InputTransformerProvider {
    InputTransformer provideInputTransformer();
}
