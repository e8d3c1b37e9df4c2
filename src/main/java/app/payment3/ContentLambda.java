/*
 * Captures the arguments of one FormComponents.showContent call so it can run later as a function
 * of a Composer and an Integer. The constructor stores each value unchanged. Each invoke makes the
 * same call, passing the fields in constructor order plus the composer and a value derived from
 * the stored flags.
 */
package app.payment3;

import app.compose3.Palette;
import app.compose3.Typography;
import app.input.InputConfig;
import forms.InputSource;
import kotlin.Unit;
import app.theme.Theme;
import ui.ModifierChain;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ContentLambda implements Function2<Object, Object, Object> {

    public final InputSource source;

    public final boolean enabled;

    public final boolean selected;

    public final String title;

    public final String subtitle;

    public final ValidationResultBase options;

    public final boolean visible;

    public final boolean editable;

    public final String hint;

    public final boolean multiline;

    public final ModifierChain content;

    public final InputConfig layout;

    /**
     * The field names do not match their types: style holds the Theme, theme holds the Palette and
     * colors holds the Typography. showContent receives them in that constructor order.
     */
    public final Theme style;

    public final Palette theme;

    public final Typography colors;

    public final Function1 onChange;

    public final Function1 onClick;

    public final int flags;

    public ContentLambda(InputSource inputSource, boolean z, boolean z2, String str, String str2, ValidationResultBase validationResultBase, boolean z3, boolean z4, String str3, boolean z5, ModifierChain modifierChain, InputConfig inputConfig, Theme theme, Palette palette, Typography typography, Function1 function1, Function1 function12, int i) {
        this.source = inputSource;
        this.enabled = z;
        this.selected = z2;
        this.title = str;
        this.subtitle = str2;
        this.options = validationResultBase;
        this.visible = z3;
        this.editable = z4;
        this.hint = str3;
        this.multiline = z5;
        this.content = modifierChain;
        this.layout = inputConfig;
        this.style = theme;
        this.theme = palette;
        this.colors = typography;
        this.onChange = function1;
        this.onClick = function12;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer and the second to Integer. A non-Integer throws
        // ClassCastException, and null throws NullPointerException through getClass, before
        // anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of flags is set before the call to ComposerKt.updateChangedFlags. For
        // example, stored flags of 6 become 7, and flags of 7 stay 7.
        int i = ComposerKt.updateChangedFlags(this.flags | 1);
        FormComponents.showContent(this.source, this.enabled, this.selected, this.title, this.subtitle, this.options, this.visible, this.editable, this.hint, this.multiline, this.content, this.layout, this.style, this.theme, this.colors, this.onChange, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
