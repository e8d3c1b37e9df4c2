/*
 * Stores an int and replays it into one of three composable calls chosen by mode: display, update
 * or CardActionListener.bind. The three-argument constructor takes mode from the caller, while the
 * two-argument constructor always sets mode 1.
 */
package app.ui;

import app.payment4.FormatViewModel;

public final class MultiActionContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final int flags;
    /**
     * mode is stored as given, so 0, 1 or any other value can reach invoke; any value other than 0
     * and 1 behaves like 2.
     */
    public MultiActionContent(int flags, int mode, byte marker) {
        this.mode = mode;
        switch (mode) {
            case 2:
                break;
            default:
                FormatViewModel formatViewModel = FormatViewModel.DEFAULT;
                break;
        }
        this.flags = flags;
    }

    public MultiActionContent(int flags, int variant) {
        this.mode = 1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int flags = this.flags;
        switch (mode) {
            case 0:
                FormatViewModel formatViewModel = FormatViewModel.DEFAULT;
                runtime.Composer displayComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                // Modes 0 and 2 OR the stored int with 1 before ChangedFlags.update, so 4 becomes
                // 5. Mode 1 instead passes the stored int unchanged as its own argument and uses
                // update(1) for the flags.
                CouponsLazyInitializer.display(runtime.ChangedFlags.update(flags | 1), displayComposer);
                return unit;
            case 1:
                runtime.Composer updateComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                CouponsLazyInitializer.update(flags, updateComposer, runtime.ChangedFlags.update(1));
                return unit;
            default:
                runtime.Composer bindComposer = (runtime.Composer) composerObject;
                ((Number) changedObject).intValue();
                // Reached by 2 and by any other value that is not 0 or 1.
                CardActionListener.bind(runtime.ChangedFlags.update(flags | 1), bindComposer);
                return unit;
        }
    }
}
