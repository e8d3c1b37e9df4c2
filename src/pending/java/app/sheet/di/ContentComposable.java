/*
 * Composable body that builds a header lambda and a sheet body lambda from its captured handlers
 * and state, then lays them out with the stored modifier. The second argument carries change bits.
 * When those bits and the composer both allow skipping, nothing is built and the rest of the group
 * is skipped.
 */
package app.sheet.di;

import app.composition.ComposableLambdas;
import app.composition.Painter;
import app.checkout.EventHandler;
import app.events.EventLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.LayoutModifier;
import app.runtime.Composer;
import app.sheetui.SheetBodyLambda;
import app.user.ViewBindings;

public final class ContentComposable implements Function2<Object, Object, Object> {
    public final LayoutModifier application;
    public final EventHandler theme;
    public final Function0 header;
    public final SheetState content;
    public final Function0 footer;
    public final Function0 overlay;

    public ContentComposable(LayoutModifier model, EventHandler actions, Function0 header, SheetState content, Function0 footer, Function0 overlay) {
        this.application = model;
        this.theme = actions;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) right).intValue() & 3) == 2 && composer.canSkip()) {
            // Reached only when the low two bits equal 2 and canSkip is true, e.g. an argument of
            // 6 gives 6 & 3 = 2; values such as 3 or 0 always take the layout branch.
            composer.skipRest();
        } else {
            Function0 header = this.header;
            EventHandler actions = this.theme;
            // The header slot wraps an EventLambda of kind 10 over the event handler and the
            // header function.
            Painter getBounds = ComposableLambdas.create(-430365911, new EventLambda(10, actions, header), composer);
            Function0 overlay = this.overlay;
            SheetState slot = this.content;
            Function0 footer = this.footer;
            // The body lambda captures the same handler plus the content state, footer and
            // overlay, and is created after the header against the same composer, just before
            // layout runs.
            ViewBindings.layout(getBounds, ComposableLambdas.create(1449160712, new SheetBodyLambda(actions, slot, footer, overlay, 3), composer), null, this.application, composer, 54, 4);
        }
        return Unit.INSTANCE;
    }
}
