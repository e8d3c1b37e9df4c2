/*
 * Holds the arguments for one of two composable layouts and, when invoked with a Composer and an
 * int, renders the one picked by kind. Kind 0 shows a SessionStore.Scaffold whose content is a
 * ScreenContentLambda over the same MutableState. If that state holds a ValueProvider, kind 0 then
 * shows a second Scaffold that displays it through ValueLambda, with a remembered StateSetter on
 * that state as its callback. Kind 1 reads Locals.Config and passes its color, a SectionContent
 * lambda and the modifier to a_2.n. The generic fields first to fourth change type with kind and
 * are cast back in invoke.
 */
package app.ui;

import app.payment3.StateSetter;

import kotlin.jvm.functions.Function1;

import app.parcel2.ItemsMapper;

import ui.ModifierChain;

import runtime.MutableState;

import runtime.Composer;

import runtime.Composables;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import functions.ValueProvider;

import kotlinx.coroutines.CoroutineScope;

import locals.LocalConfig;

import locals.Locals;

import lambdas.ComposableLambdas;

import lambdas.Painter;

import scaffold.SessionStore;

import scrolling.ScrollBehavior;

import tracking.Tracker;

import kotlin.Unit;

import android.support.v4.media.session.a_2;

public final class SectionLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor taking Trackers and a MutableState sets 0 and the one taking a ValueProvider
     * and CoroutineScope sets 1; only 0 reaches the Scaffold branch.
     */
    public final int kind;
    /**
     * Typed by kind: for kind 0, first to fourth are Tracker, Tracker, MutableState and Function0;
     * for kind 1, they are ValueProvider, CoroutineScope, Function1 and Function1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function0<Object> supplier;
    public final Function1 onClose;
    public final ScrollBehavior scrollBehavior;
    public final BaseFragment baseFragment;
    public final Function1 onChange;
    public final Function0<Object> leading;
    public final Function0<Object> trailing;
    public final Function1 onSelect;
    public final Function2<Object, Object, Object> content;
    public final Function0<Object> footer;
    public final ItemsMapper items;
    public final ModifierChain modifier;

    /**
     * first goes to the outer Scaffold. second goes to ScreenContentLambda and to the second
     * Scaffold. fourth becomes the next-to-last Function0 given to ScreenContentLambda.
     */
    public SectionLambda(Tracker first, Function0<Object> supplier, ModifierChain modifier, ScrollBehavior scrollBehavior, BaseFragment baseFragment, Tracker second, Function1 onClose, Function2<Object, Object, Object> content, Function1 onChange, Function0<Object> leading, Function0<Object> trailing, Function1 onSelect, Function0<Object> footer, Function0<Object> fourth, ItemsMapper items, MutableState third) {
        this.kind = 0;
        this.first = first;
        this.supplier = supplier;
        this.modifier = modifier;
        this.scrollBehavior = scrollBehavior;
        this.baseFragment = baseFragment;
        this.second = second;
        this.onClose = onClose;
        this.content = content;
        this.onChange = onChange;
        this.leading = leading;
        this.trailing = trailing;
        this.onSelect = onSelect;
        this.footer = footer;
        this.fourth = fourth;
        this.items = items;
        this.third = third;
    }

    /**
     * Kind 1 sets every field; fourth and third are Function1 callbacks that are handed to
     * SectionContent in that order.
     */
    public SectionLambda(ModifierChain modifier, ValueProvider first, CoroutineScope second, Function1 onClose, ScrollBehavior scrollBehavior, Function1 onChange, BaseFragment baseFragment, Function0<Object> supplier, Function0<Object> leading, Function0<Object> trailing, Function2<Object, Object, Object> content, Function1 onSelect, Function1 fourth, Function1 third, Function0<Object> footer, ItemsMapper items) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.onClose = onClose;
        this.scrollBehavior = scrollBehavior;
        this.onChange = onChange;
        this.baseFragment = baseFragment;
        this.supplier = supplier;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.onSelect = onSelect;
        this.fourth = fourth;
        this.third = third;
        this.footer = footer;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                MutableState state = (MutableState) this.third;
                // Skips the whole body when the low two bits equal 2 and the composer can skip;
                // the early return also keeps the state read below from running.
                if ((intValue & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Tracker tracker = (Tracker) this.first;
                // The value 24 is passed as the third argument to both Scaffold calls.
                float f = (float) 24;
                Tracker secondTracker = (Tracker) this.second;
                Function0<Object> fourthSupplier = (Function0<Object>) this.fourth;
                SessionStore.Scaffold(tracker, null, f, this.supplier, ComposableLambdas.composableLambda(-585057695, new ScreenContentLambda(this.modifier, this.scrollBehavior, this.baseFragment, secondTracker, this.onClose, this.content, this.onChange, this.leading, this.trailing, this.onSelect, this.footer, fourthSupplier, this.items, state), composer), composer, 24968, 2);
                // Read after the first Scaffold; when the state holds no ValueProvider, only that
                // Scaffold is shown.
                ValueProvider value = (ValueProvider) state.getValue();
                if (value == null) {
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-645216949);
                Object rememberedValue = composer.rememberedValue();
                // The StateSetter is created only when the slot holds Composables.Empty, and is
                // reused on later runs.
                if (rememberedValue == Composables.Empty) {
                    rememberedValue = new StateSetter(state, 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0<Object> onDismiss = (Function0<Object>) rememberedValue;
                composer.endReplaceableGroup(false);
                SessionStore.Scaffold((Tracker) this.second, null, f, onDismiss, ComposableLambdas.composableLambda(1590282394, new ValueLambda(value, 1), composer), composer, 28040, 2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-443512897);
                    // Locals.Config is consumed inside its own replaceable group; only its color
                    // is used, as the third argument to a_2.n.
                    LocalConfig config = (LocalConfig) composer2.consume(Locals.Config);
                    composer2.endReplaceableGroup(false);
                    long color = config.color;
                    ValueProvider provider = (ValueProvider) this.first;
                    CoroutineScope scope = (CoroutineScope) this.second;
                    Function1 fourthCallback = (Function1) this.fourth;
                    Function1 thirdCallback = (Function1) this.third;
                    // Every captured field except modifier is forwarded to SectionContent, with
                    // fourth placed before third.
                    Painter lambda = ComposableLambdas.composableLambda(1908841358, new SectionContent(provider, scope, this.onClose, this.scrollBehavior, this.onChange, this.baseFragment, this.supplier, this.leading, this.trailing, this.content, this.onSelect, fourthCallback, thirdCallback, this.footer, this.items), composer2);
                    a_2.n(this.modifier, null, color, 0L, null, 0.0f, lambda, composer2, 1572864, 58);
                }
                return Unit.INSTANCE;
        }
    }
}
