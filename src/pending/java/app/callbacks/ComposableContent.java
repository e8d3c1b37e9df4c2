/*
 * Runs one of several composable bodies around a stored painter, chosen by `kind`. Every branch
 * casts the first argument to a Composer and skips the group when the second argument's low two
 * bits equal 2 and the composer is skipping. Otherwise most kinds call the painter directly with
 * 0. Kinds 2, 4 and 6 wrap it first: kind 2 in a provided style local, kind 4 in a theme wrapper,
 * and kind 6 in divider content. Kinds 2 and 6 do this by nesting a new instance of this class
 * with kind 1 or 5 as the inner body. Each branch returns Unit.INSTANCE.
 */
package app.callbacks;

import theme.ThemeKt;

import kotlin.Unit;

import dispatch.ThemeValue;

import dividers.Divider;

import palette.Palette;

import continuation.Color2;
import continuation.TextFieldKt;

import composer.Composer;
import composer.ComposerKt;

import kotlin.jvm.functions.Function2;

import styling.ThemeWrapper;

import lambdas.ComposableLambdas;
import lambdas.Painter;

public final class ComposableContent implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke; cases exist for 0 through 8, and any other value, including a
     * negative one, falls to the default branch, which calls the painter.
     */
    public final int kind;
    /**
     * The painter is either called directly with the composer and 0, or handed to a wrapper or a
     * nested instance of this class.
     */
    public final Painter content;

    /**
     * The painter comes first and the kind second, the reverse of the field order.
     */
    public ComposableContent(Painter p1, int i) {
        this.kind = i;
        this.content = p1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                Painter painter = this.content;
                Integer inValue = 3;
                // Both conditions must hold to skip. For example, p2 = 6 gives 6 & 3 = 2, so the
                // group is skipped if isSkipping() is true. p2 = 1 gives 1, so the painter runs
                // even while skipping.
                if ((((Number)p2).intValue() & inValue) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    // The painter always receives 0 as its second argument here.
                    painter.invoke(composer, zero);
                }

                return Unit.INSTANCE;

            case 1:
                Composer composer1 = (Composer) p1;
                Painter painter1 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer1.isSkipping()) {
                    composer1.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter1.invoke(composer1, zero);
                }

                return Unit.INSTANCE;

            case 2:
                Composer composer2 = (Composer) p1;
                Painter painter2 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    // Reads the current localStyle value from the composer, passes it through
                    // ThemeKt.resolve and provides the result. Under that value it runs a lambda
                    // wrapping a kind 1 instance, which calls the painter with 0. The numeric key
                    // and 56 are passed through unchanged.
                    ComposerKt.provideLocal(TextFieldKt.localStyle.provides(ThemeKt.resolve((ThemeValue)composer2.consume(TextFieldKt.localStyle))), ComposableLambdas.composableLambda(-1470040713, new ComposableContent(painter2, 1), composer2), composer2, 56);
                }

                return Unit.INSTANCE;

            case 3:
                Composer composer3 = (Composer) p1;
                Painter painter3 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter3.invoke(composer3, zero);
                }

                return Unit.INSTANCE;

            case 4:
                Composer composer4 = (Composer) p1;
                Painter painter4 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                }
                else {
                    // All twelve colour slots of the Color2 get this same value, and its final
                    // flag is true.
                    long color = Palette.unspecified;
                    // The painter is passed as the wrapped content, with null for the two
                    // arguments before it.
                    ThemeWrapper.wrap(new Color2(color, color, color, color, color, color, color, color, color, color, color, color, true), null, null, painter4, composer4, 0, 6);
                }

                return Unit.INSTANCE;

            case 5:
                Composer composer5 = (Composer) p1;
                Painter painter5 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter5.invoke(composer5, zero);
                }

                return Unit.INSTANCE;

            case 6:
                Composer composer6 = (Composer) p1;
                Painter painter6 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                }
                else {
                    // The divider's first argument is null, and its content is a kind 5 instance
                    // that calls the painter directly.
                    Divider.dividerContent(null, ComposableLambdas.composableLambda(706719954, new ComposableContent(painter6, 5), composer6), composer6, 48, 1);
                }

                return Unit.INSTANCE;

            case 7:
                Composer composer7 = (Composer) p1;
                Painter painter7 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter7.invoke(composer7, zero);
                }

                return Unit.INSTANCE;

            case 8:
                Composer composer8 = (Composer) p1;
                Painter painter8 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter8.invoke(composer8, zero);
                }

                return Unit.INSTANCE;

            // Reached for any kind outside 0 to 8, and behaves like the plain painter-calling
            // cases.
            default:
                Composer composer9 = (Composer) p1;
                Painter painter9 = this.content;
                inValue = 3;
                if ((((Number)p2).intValue() & inValue) == 2 && composer9.isSkipping()) {
                    composer9.skipToGroupEnd();
                }
                else {
                    Integer zero = 0;
                    painter9.invoke(composer9, zero);
                }

                return Unit.INSTANCE;
        }
    }
}
