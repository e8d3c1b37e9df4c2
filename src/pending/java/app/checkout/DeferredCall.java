/*
 * Captures the arguments of one of three UI calls and runs that call when invoked with a Composer.
 * kind picks the call: bindItems for kind 0, ThemeRenderer.render for kind 1 and LogSink.log for
 * any other kind. Each of the three constructors fixes kind. value, second, third and fourth hold
 * different types for each kind, so invoke casts them back. The int argument to invoke is only
 * cast to Number.
 */
package app.checkout;

import kotlin.Unit;
import app.user.ViewBindings;
import app.payment4.ErrorSink;
import app.ui.Theme;
import app.ui.ThemeRenderer;
import ui.ModifierChain;
import java.util.List;
import kotlin.jvm.functions.Function1;
import ks.ResourceLoader;
import nb.LogSink;
import qq.OptionItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import x1.Composer;
import x1.ComposerKt;

/**
 * changed and flags swap roles by kind: for kind 0, changed is a plain argument and flags is the
 * adjusted flag word, and for kinds 1 and 2 it is the reverse.
 */
public final class DeferredCall implements Function2<Object, Object, Object> { public final Object value; public final int kind; public final Object second; public final Object third; public final boolean flag; public final Object fourth; public final ModifierChain modifier; public final int changed; public final int flags; 

    /**
     * Kind 1: value is a String and second a Theme; third and fourth are the two suppliers that
     * ThemeRenderer.render receives on either side of flag.
     */
    public DeferredCall(ModifierChain modifier, String value, Theme second, Function0<Object> third, boolean flag, Function0<Object> fourth, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 2: value holds the List and second the String, and invoke passes them to LogSink.log in
     * a different order from the one they are stored in.
     */
    public DeferredCall(String second, OptionItem third, boolean flag, Function1 fourth, List value, ModifierChain modifier, int changed, int flags) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 0: value is a List, second a ResourceLoader, third a Function2<Object, Object, Object> and fourth an
     * ErrorSink.
     */
    public DeferredCall(List value, int changed, boolean flag, ResourceLoader second, ModifierChain modifier, Function2<Object, Object, Object> third, ErrorSink fourth, int flags) {
        this.kind = 0;
        this.value = value;
        this.changed = changed;
        this.flag = flag;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                List list = (List) this.value;
                ResourceLoader resourceLoader = (ResourceLoader) this.second;
                Function2<Object, Object, Object> suspendFunction2 = (Function2<Object, Object, Object>) this.third;
                ErrorSink errorSink = (ErrorSink) this.fourth;
                // changed goes through unchanged as the second argument, while flags gets its
                // lowest bit set and passes through changedBits.
                ViewBindings.bindItems(list, this.changed, this.flag, resourceLoader, this.modifier, suspendFunction2, errorSink, composer, ComposerKt.changedBits(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.value;
                Theme theme = (Theme) this.second;
                Function0<Object> supplier = (Function0<Object>) this.third;
                Function0<Object> supplier2 = (Function0<Object>) this.fourth;
                // changed gets bit 1 set and passes through changedBits, while flags is appended
                // raw as the final argument.
                ThemeRenderer.render(this.modifier, str, theme, supplier, this.flag, supplier2, composer2, ComposerKt.changedBits(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                LogSink.log((String) this.second, (OptionItem) this.third, this.flag, (Function1) this.fourth, (List) this.value, this.modifier, composer3, ComposerKt.changedBits(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
