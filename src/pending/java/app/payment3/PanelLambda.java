/*
 * Defers a ScreenHelpers.showSection call for a ScreenConfig and an expanded flag, and lets the
 * composer skip it when nothing changed. Both kinds make the identical call with 0 as the last
 * argument, so kind does not affect what is drawn.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.screens.ScreenHelpers;

public final class PanelLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final ScreenConfig state;

    public final boolean expanded;

    public PanelLambda(int i, ScreenConfig screenConfig, boolean z) {
        this.kind = i;
        this.state = screenConfig;
        this.expanded = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ScreenConfig screenConfig = this.state;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Runs the call unless the low two bits of the mask equal 2 and the composer is
                // skipping. So a mask of 6 (binary 110) with skipping skips, while a mask of 7
                // renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    boolean z = this.expanded;
                    ScreenHelpers.showSection(screenConfig, z, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    boolean z2 = this.expanded;
                    ScreenHelpers.showSection(screenConfig, z2, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
