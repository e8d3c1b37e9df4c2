/*
 * Transforms an Observable4 stream by wrapping it in a HandlerWrapper together with a ProtoWriter
 * bound to this provider. The four dependencies stored here are reachable by that writer through
 * the instance it receives. No work happens at construction beyond storing the arguments.
 */
package com.belrorix.camerakit.internal;

public final class LensAdjustmentsProvider implements SingleSourceTransformer {

    public final Observable3 scheduler;

    public final Observable4 configSource;

    public final LensAdjustmentsRepository lensAdjustmentsRepository;

    public final LensStateHolder coreProvider;

    public LensAdjustmentsProvider(
            Observable3 dionRollbackHelper,
            Observable4 lensIdRepository,
            LensAdjustmentsRepository lensAdjustmentsRepository,
            LensStateHolder coreProvider
    ) {

        // Only the repository is null-checked; the other three arguments are stored as given, even
        // if null.
        Intrinsics.checkNotNullParameter(lensAdjustmentsRepository, "lensAdjustmentsRepository");

        this.scheduler = dionRollbackHelper;
        this.configSource = lensIdRepository;
        this.lensAdjustmentsRepository = lensAdjustmentsRepository;
        this.coreProvider = coreProvider;
    }

    @Override
    public final Observable4 applyAdjustments(Observable4 source) {
        ProtoWriter function3 = new ProtoWriter(this, 25);
        return new HandlerWrapper(source, function3, 1);
    }
}
