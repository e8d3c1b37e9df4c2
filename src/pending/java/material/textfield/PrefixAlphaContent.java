/*
 * Provides a content color, then a content alpha, around a content lambda, in two nested steps
 * held by one class. An instance built with the (color, alpha, content) constructor has
 * switchIndex 1. It provides ContentColor and runs a composable lambda wrapping an instance built
 * with the (alpha, content, color) constructor. That inner instance has switchIndex 0, provides
 * ContentAlpha and runs the content.
 */
package material.textfield;

import continuation.ContentAlpha;
import continuation.ContentColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.Color;
import lambdas.ComposableLambdas;
import runtime.Composer;
import runtime.ComposerKt;

public final class PrefixAlphaContent
    implements Function2<Object, Object, Object>
{

    /**
     * Set only by the constructors: 1 for the outer color step, 0 for the inner alpha step.
     */
    public final int switchIndex;
    public final long color;

    public final Float alpha;

    public final Function2<Object, Object, Object> content;

    public PrefixAlphaContent(long color, Float alpha, Function2<Object, Object, Object> content)
    {
        switchIndex = 1;
        this.color = color;
        this.alpha = alpha;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {

        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // Both steps skip only when the low two bits of the second argument equal 2 and
                // the composer reports skipping.
                if ((((Number) obj1).intValue() & 3) == 2
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2<Object, Object, Object> content = this.content;
                    Float alpha = this.alpha;
                    if (alpha != null) {
                        // Each alpha case runs in its own replaceable group with a distinct key,
                        // so the two branches never share a group.
                        composer.startReplaceableGroup(-970238231);
                        ComposerKt.provideLocal(ContentAlpha.LOCAL.provides(alpha), content, composer, 8);
                        composer.endGroup(false);
                    } else {
                        // Without an explicit alpha, the color's own alpha is used
                        composer.startReplaceableGroup(-970059485);
                        ComposerKt.provideLocal(ContentAlpha.LOCAL.provides(Color.alpha(this.color)), content, composer, 8);
                        composer.endGroup(false);
                    }
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj1).intValue() & 3) == 2
                        && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    long color = this.color;
                    // The inner instance gets the same alpha, content and color, so the alpha step
                    // can fall back to this color's alpha when alpha is null.
                    ComposerKt.provideLocal(ContentColor.LOCAL.provides(new Color(color)),
                            ComposableLambdas.composableLambda(-1145200538, new PrefixAlphaContent(this.alpha, content, color), composer2),
                            composer2, 56
                    );
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes the same values as the other in a different order, which gives it a
     * distinct signature; it builds the inner alpha step.
     */
    public PrefixAlphaContent(Float alpha, Function2<Object, Object, Object> content, long color)
    {
        this.switchIndex = 0;
        this.alpha = alpha;
        this.content = content;
        this.color = color;
    }
}
