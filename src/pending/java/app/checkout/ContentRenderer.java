/*
 * Holds the arguments of one deferred UI call and replays that call when invoked with a Composer
 * and an int, picking the target by kind. Four constructors fill the same seven fields. Two of
 * them fix kind at 2 or 5, and two take kind from the caller. invoke casts the shared Object
 * fields to the types the chosen target expects, so a kind that does not match how the fields were
 * filled fails with ClassCastException. Every branch returns Unit, and the int argument is only
 * cast to Number.
 */
package app.checkout;

import ct.FunctionType;
import kotlin.Unit;
import e0.SessionStore;
import f2.Painter;
import app.multi.Destination;
import fs.FieldStyle;
import fs.FormField;
import app.payment4.PaymentFormState;
import gv.FormBindings;
import hu.ObservableState;
import ui.ModifierChain;
import alignment.AlignmentSpec;
import kotlin.jvm.functions.Function1;
import app.nav.events.ScreenHost;
import s6.Navigator;
import st.Callback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import x1.Composer;
import x1.ComposerKt;

/**
 * first, second, modifier, third and fifth are untyped slots whose meaning depends on kind;
 * changed is the caller's flag word, which invoke adjusts before passing it on.
 */
public final class ContentRenderer implements Function2<Object, Object, Object> { public final Object first; public final Object second; public final Object modifier; public final int changed; public final Object third; public final Object fifth; public final int kind; 

    public ContentRenderer(Painter third, Object first, Object second, Object modifier, Object fifth, int changed) {
        // Kind 2 makes invoke call third itself as a Painter, with the other four slots as its
        // arguments.
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.fifth = fifth;
        this.changed = changed;
    }

    public ContentRenderer(Object first, Object second, ModifierChain modifier, Object fifth, Painter third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
    }

    public ContentRenderer(Object first, Object second, Object modifier, FunctionType third, FunctionType fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    public ContentRenderer(String first, String second, String third, String fifth, ModifierChain modifier, int changed) {
        // Kind 5 has no case of its own and falls to the default branch, which reads all four
        // strings and modifier.
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both Painter slots go to bindSession, and changed gets its lowest bit set before
                // changedBits, so a changed of 4 is sent as changedBits(5).
                SessionStore.bindSession((AlignmentSpec) this.first, (Callback) this.second, (ModifierChain) this.modifier, (Painter) this.third, (Painter) this.fifth, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here fifth must hold a PaymentFormState, while third supplies the Painter.
                SessionStore.bindState((AlignmentSpec) this.first, (Callback) this.second, (ModifierChain) this.modifier, (PaymentFormState) this.fifth, (Painter) this.third, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Unlike the other cases, this branch runs changedBits on changed as stored and
                // sets the lowest bit on the result afterward.
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ((Painter) this.third).invoke(this.first, this.second, this.modifier, this.fifth, composer3, ComposerKt.changedBits(this.changed) | 1);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                FormBindings.renderField((FormField) this.first, (FieldStyle) this.second, (ModifierChain) this.modifier, (Function0<Object>) this.fifth, (Painter) this.third, composer4, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ScreenHost.render((ObservableState) this.first, (Navigator) this.second, (Destination) this.modifier, (Function1) this.third, (Function1) this.fifth, composer5, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                android.support.v4.media.session.a_2.b((String) this.first, (String) this.second, (String) this.third, (String) this.fifth, (ModifierChain) this.modifier, composer6, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

}
