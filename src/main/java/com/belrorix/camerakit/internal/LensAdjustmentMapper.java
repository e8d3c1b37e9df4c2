// Stands for the camera SDK's switch-map step of an adjustment load (HintsProcessor kind 8). Behaviour read from the
// call shape: the adjustments selected for the lens become the query result handed to the loader's consumer; no
// adjustments (Empty) give the empty result, and a relay already disposed gives the disposed result.
package com.belrorix.camerakit.internal;

public final class LensAdjustmentMapper implements Function3 {
    public final boolean renderAboveLens;
    public final UriAdjustmentRelay relay;
    public final LensWrapper lens;

    public LensAdjustmentMapper(boolean renderAboveLens, UriAdjustmentRelay relay, LensWrapper lens) {
        this.renderAboveLens = renderAboveLens;
        this.relay = relay;
        this.lens = lens;
    }

    @Override
    public Object apply(Object adjustments) {
        if (relay.compositeDisposable.disposed) {
            return Observable3.just(new AdjustmentContract.DisposedResult());
        }
        if (adjustments instanceof AdjustmentValues.Empty) {
            return Observable3.just(EmptyResult.INSTANCE);
        }
        return Observable3.just(new LoadedAdjustment(lens, adjustments, renderAboveLens));
    }

    /** The result of a load that found adjustments for the lens. */
    public static final class LoadedAdjustment extends QueryResult {
        public final LensWrapper lens;
        public final Object adjustments;
        public final boolean renderAboveLens;

        public LoadedAdjustment(LensWrapper lens, Object adjustments, boolean renderAboveLens) {
            this.lens = lens;
            this.adjustments = adjustments;
            this.renderAboveLens = renderAboveLens;
        }
    }
}
