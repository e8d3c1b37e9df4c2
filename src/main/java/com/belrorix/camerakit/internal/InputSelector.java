// Stands for the SDK's selector of the lens core's current camera input; read from the call shape: for each
// emission of the binding's inputs it gives the stream of the selected input, a stream being followed as it is
// and a single selection being emitted once.
package com.belrorix.camerakit.internal;

public final class InputSelector implements Function3 {
    public final InputBinding binding;

    public InputSelector(InputBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object apply(Object selection) {
        return selection instanceof Observable3 ? selection : Observable3.just(selection);
    }
}
