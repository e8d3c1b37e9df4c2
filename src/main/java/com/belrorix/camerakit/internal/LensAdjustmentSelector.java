// Stands for the camera SDK's lens-change mapper of an adjustment load (HintsProcessor kind 8's map step, its own class
// since TaskDispatcher3's kind 28 reads other types). Behaviour read from the call shape: each lens change is mapped to
// the adjustments held for this lens when the change names it, and to no adjustments otherwise.
package com.belrorix.camerakit.internal;

public final class LensAdjustmentSelector implements Function3 {
    public final LensWrapper lens;
    public final Object adjustments;

    public LensAdjustmentSelector(LensWrapper lens, Object adjustments) {
        this.lens = lens;
        this.adjustments = adjustments;
    }

    @Override
    public Object apply(Object change) {
        Lens changed = change instanceof LensWrapper ? ((LensWrapper) change).lens : change instanceof Lens ? (Lens) change : null;
        if (changed != null && lens.lens != null && changed.id.equals(lens.lens.id)) {
            return adjustments;
        }
        return AdjustmentValues.Empty.INSTANCE;
    }
}
