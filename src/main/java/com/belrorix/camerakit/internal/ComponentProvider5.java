/*
 * Supplies one of two values from a TaskDispatcher3, chosen by kind. Kind 0 reads an Observable3
 * from the delegate's observableProvider (the delegate must be a ComponentHolder) and checks it.
 * Any other kind returns the auxiliary field cast to LensAdjustmentsRepository.
 */
package com.belrorix.camerakit.internal;

public final class ComponentProvider5 implements ValueProvider2 {
    public final int kind;
    public final TaskDispatcher3 owner;

    public ComponentProvider5(TaskDispatcher3 taskDispatcher3, int i) {
        this.kind = i;
        this.owner = taskDispatcher3;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        TaskDispatcher3 taskDispatcher3 = this.owner;
        switch (i) {
            case 0:
                Observable3 observable3 = (Observable3) ((ComponentHolder) taskDispatcher3.delegate).observableProvider.get();
                Checks.checkNotNull(observable3);
                return observable3;
            default:
                return (LensAdjustmentsRepository) taskDispatcher3.auxiliary;
        }
    }
}
