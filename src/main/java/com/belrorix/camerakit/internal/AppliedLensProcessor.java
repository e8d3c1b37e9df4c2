// The camera SDK's lenses processor: the lens-core part that the lenses component starts before streaming
// (ComponentInitializer kind 1). Each lens list that the applied-lens repository takes (LensDispatchFunction kind 21)
// is applied together on the lens engine's core manager (LSCoreManagerWrapper, the native core's stand-in); an empty
// list removes the applied lenses. Starting it (its lens stream) follows the repository until the stream is disposed.
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CombinedLensDescriptor;

import java.util.List;

public final class AppliedLensProcessor implements ExecutorPool, ScreenStateSource {
    public final BehaviorLensRepository repository;
    public final LSCoreManagerWrapper coreManager;

    public AppliedLensProcessor(BehaviorLensRepository repository, LSCoreManagerWrapper coreManager) {
        this.repository = repository;
        this.coreManager = coreManager;
    }

    @Override
    public Observable3 getLensStream() {
        return this.repository.updates.doOnNext(this::apply);
    }

    @Override
    public Cancellable3 getStatus() {
        return getLensStream().subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }

    private void apply(Object lenses) {
        List list = (List) lenses;
        if (list.isEmpty()) {
            this.coreManager.removeAppliedLenses();
            return;
        }
        CombinedLensDescriptor.Builder descriptor = CombinedLensDescriptor.newBuilder();
        for (Object lens : list) {
            descriptor.withLens(((Lens) lens).id.toString(), null, null, null);
        }
        this.coreManager.applyLenses(descriptor.build());
    }
}
