/*
 * Captures every argument of one c_2.h call so the same call can be replayed later as a
 * two-argument function of a Composer and an Integer. The constructor only stores values, and no
 * field is written after construction. invoke rebuilds the call and passes the stored arguments as
 * they are. The exception is the first two masks, which it runs through
 * ComposerKt.updateChangedFlags before the call.
 */
package material.textfield;

import alignment.PaddingValues;
import compose.CardActionListener;
import compose.MainActivityScreen;
import continuation.MovieDetails;
import kotlin.Unit;
import dispatch.TextStyle;
import kotlin.jvm.functions.Function2;
import graphics.CardLevel;
import input.CoroutineFinalizer;
import input.MeResultCallback;
import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerKt;
import ui.ModifierChain;

/**
 * Each instance is a fixed snapshot: every field is final, so each replay repeats the call with
 * the values given at construction, and new values need a new instance.
 */
public final class BasicTextFieldContent
    implements Function2<Object, Object, Object>
{

    public final MeResultCallback value;

    public final Function1 onValueChange;

    public final ModifierChain modifier;
    public final boolean enabled;

    public final TextStyle visualTransformation;

    public final Function2<Object, Object, Object> leadingIcon;

    public final Function2<Object, Object, Object> trailingIcon;

    public final Function2<Object, Object, Object> placeholder;
    public final boolean singleLine;
    public final String label;
    public final CoroutineFinalizer textStyle;

    public final CardActionListener keyboardOptions;

    public final MainActivityScreen keyboardActions;
    public final boolean readOnly;
    public final int changedFlags;
    public final int defaultFlags;

    public final InteractionSource interactionSource;
    public final CardLevel colors;
    public final MovieDetails shape;

    public final PaddingValues contentPadding;
    /**
     * The three ints below become the last arguments of c_2.h; invoke updates changed and changed1
     * and forwards changed2 exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public BasicTextFieldContent(MeResultCallback value, Function1 onValueChange, ModifierChain modifier, boolean enabled, TextStyle visualTransformation, Function2<Object, Object, Object> leadingIcon, Function2<Object, Object, Object> trailingIcon, Function2<Object, Object, Object> placeholder, boolean singleLine, String label, CoroutineFinalizer textStyle, CardActionListener keyboardOptions, MainActivityScreen keyboardActions,
            boolean readOnly, int changedFlags, int defaultFlags, InteractionSource interactionSource, CardLevel colors, MovieDetails shape, PaddingValues contentPadding, int changed, int changed1, int changed2)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.label = label;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer)obj;
        ((Integer)obj1).getClass();
        // The cast on the line above throws ClassCastException for a non-Integer and
        // NullPointerException for null, and the Integer's value is not used further. Bit 0 is
        // forced on before updating, so a stored changed of 0 goes in as 1, while changed1 is
        // updated without that bit.
        int i = ComposerKt.updateChangedFlags(changed | 1);
        int j = ComposerKt.updateChangedFlags(changed1);
        {
            // The call is positional, so the order must match c_2.h exactly: the stored fields
            // first, then the composer and the three masks; the Function2 slots share a type, so a
            // swap would still compile.
            com.bumptech.glide.c_2.h(value,
            onValueChange,
            modifier,
            enabled,
            visualTransformation,
            leadingIcon,
            trailingIcon,
            placeholder,
            singleLine,
            label,
            textStyle,
            keyboardOptions,
            keyboardActions,
            readOnly,
            changedFlags,
            defaultFlags,
            interactionSource,
            colors,
            shape,
            contentPadding,
            composer,
            i, j, changed2);
        }
        // Unit.INSTANCE carries no data and only satisfies the Function2 return type.
        return Unit.INSTANCE;
    }
}
