/*
 * Keeps the arguments of one c_2.k call and replays it as a Function2 of a Composer and an
 * Integer. Construction only stores values. invoke passes them back in stored order, then the
 * composer and the single mask, updated through ComposerKt.updateChangedFlags with bit 0 set
 * first.
 */
package material.textfield;

import alignment.PaddingInsets;
import continuation.MovieDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.CardLevel;
import input.CoroutineFinalizer;
import interaction.InteractionSource;
import runtime.Composer;
import runtime.ComposerKt;

public final class TextFieldSimpleContent implements Function2<Object, Object, Object> {

    public final String text;

    public final Function2<Object, Object, Object> leadingIcon;
    /**
     * enabled sits between leadingIcon and trailingIcon, the same place it takes in the c_2.k
     * call, so both orders must change together.
     */
    public final boolean enabled;

    public final Function2<Object, Object, Object> trailingIcon;

    public final Function2<Object, Object, Object> prefix;

    public final Function2<Object, Object, Object> suffix;

    public final Function2<Object, Object, Object> placeholder;
    public final boolean singleLine;
    public final CoroutineFinalizer textStyle;
    public final boolean readOnly;

    public final InteractionSource interactionSource;

    public final CardLevel keyboardOptions;

    public final MovieDetails shape;

    /**
     * colors is a PaddingInsets here, where TextFieldContent uses PaddingValues.
     */
    public final PaddingInsets colors;
    public final int changedFlags;

    public TextFieldSimpleContent(String text, Function2<Object, Object, Object> leadingIcon, boolean enabled, Function2<Object, Object, Object> trailingIcon, Function2<Object, Object, Object> prefix, Function2<Object, Object, Object> suffix, Function2<Object, Object, Object> placeholder, boolean singleLine, CoroutineFinalizer textStyle, boolean readOnly, InteractionSource interactionSource, CardLevel keyboardOptions, MovieDetails shape, PaddingInsets colors, int changedFlags) {
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A non-Composer first argument throws ClassCastException, and a null second argument
        // throws NullPointerException in the cast below.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // For example, a stored changedFlags of 0 is updated as 1, so c_2.k always receives the
        // update of changedFlags with bit 0 set.
        int changed = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        // The call is positional; the Function2 slots share one type, so swapping any two would
        // compile and still pass the wrong content.
        com.bumptech.glide.c_2.k(this.text, this.leadingIcon, this.enabled, this.trailingIcon, this.prefix, this.suffix, this.placeholder, this.singleLine, this.textStyle, this.readOnly, this.interactionSource, this.keyboardOptions, this.shape, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
