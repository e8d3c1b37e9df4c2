/*
 * A lambda with captured arguments that renders BottomSheets.LinkBottomSheet, adding two callbacks
 * that it creates and keeps across runs through the Composer's remembered values. On each run it
 * reads the current ValueProvider from sessionState. It builds a ScopedCallback over that state
 * once and rebuilds a TrackerAction whenever the title Tracker changes. It then passes these,
 * together with every captured field, to LinkBottomSheet. SectionLambda creates it, wrapped by
 * ComposableLambdas.composableLambda, as the content of a SessionStore.Scaffold.
 */
package app.ui;

import app.payment3.ScopedCallback;

import kotlin.jvm.functions.Function1;

import app.parcel2.ItemsMapper;

import runtime.Composer;

import runtime.MutableState;

import runtime.Sentinel;

import runtime.Composables;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import functions.ValueProvider;

import ui.ModifierChain;

import scrolling.ScrollBehavior;

import sheets.BottomSheets;

import tracking.Tracker;

import tracking.TrackerAction;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    public final ModifierChain modifier;
    public final ScrollBehavior scaffold;
    public final BaseFragment state;
    public final Tracker title;
    public final Function1 onAction;
    public final Function2<Object, Object, Object> content;
    public final Function1 onToggle;
    public final Function0<Object> leading;
    public final Function0<Object> trailing;
    public final Function1 onClose;
    public final Function0<Object> footer;
    public final Function0<Object> banner;
    public final ItemsMapper items;
    /**
     * The SectionLambda that builds this lambda holds the same MutableState and reads it after its
     * Scaffold call.
     */
    public final MutableState sessionState;

    public ScreenContentLambda(ModifierChain modifier, ScrollBehavior scaffold, BaseFragment state, Tracker title, Function1 onAction, Function2<Object, Object, Object> content, Function1 onToggle, Function0<Object> leading, Function0<Object> trailing, Function1 onClose, Function0<Object> footer, Function0<Object> banner, ItemsMapper items, MutableState sessionState) {
        this.modifier = modifier;
        this.scaffold = scaffold;
        this.state = state;
        this.title = title;
        this.onAction = onAction;
        this.content = content;
        this.onToggle = onToggle;
        this.leading = leading;
        this.trailing = trailing;
        this.onClose = onClose;
        this.footer = footer;
        this.banner = banner;
        this.items = items;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the int argument equal 2 and the composer reports that it may
        // skip, nothing is emitted and the group is skipped to its end.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState sessionState = this.sessionState;
            ValueProvider value = (ValueProvider) sessionState.getValue();
            composer.startReplaceableGroup(-645239907);
            Object rememberedValue = composer.rememberedValue();
            Sentinel empty = Composables.Empty;
            // Composables.Empty marks a slot with nothing remembered yet, so the ScopedCallback is
            // created only when no value is stored and is reused on later runs.
            if (rememberedValue == empty) {
                rememberedValue = new ScopedCallback(sessionState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onStateChange = (Function1) rememberedValue;
            composer.endReplaceableGroup(false);
            Tracker tracker = this.title;
            composer.startReplaceableGroup(-645235667);
            boolean changed = composer.changed(tracker);
            Object rememberedValue2 = composer.rememberedValue();
            // Unlike the first remembered value, this one is also replaced when composer.changed
            // reports a different tracker, so the TrackerAction follows the current Tracker.
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new TrackerAction(tracker, null, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 onTrackerAction = (Function1) rememberedValue2;
            composer.endReplaceableGroup(false);
            BottomSheets.LinkBottomSheet(this.modifier, this.scaffold, this.state, value, onStateChange, onTrackerAction, this.onAction, this.content, this.onToggle, this.leading, this.trailing, this.onClose, this.footer, this.banner, this.items, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
