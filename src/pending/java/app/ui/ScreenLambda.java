/*
 * Replays one composable sign-up form call from stored state. The constructor copies eighteen
 * inputs into final fields. invoke, given a Composer and an Integer, forwards them to
 * UiHelpers.LinkSignUpForm. The two stored masks become changed flags on each invoke, derived
 * afresh from the same stored values. Because the fields are final, repeated invokes pass the same
 * references.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import app.parcel2.ItemsMapper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import ui.ModifierChain;

import tracking.Tracker;

import errors.ErrorReporter;

import actions.ActionHandler;

import runtime.Composer;

import runtime.ComposerKt;

import app.signup.ui.UiHelpers;

import kotlin.Unit;

/**
 * Restart lambda for UiHelpers.LinkSignUpForm. It holds every argument so the form can run again
 * with the same inputs.
 */
public final class ScreenLambda implements Function2<Object, Object, Object> {
    public final ModifierChain modifier;
    public final Tracker title;
    public final ItemsMapper theme;
    public final BaseFragment state;
    public final ErrorReporter scope;
    public final Function0<Object> content;
    public final Function1 onEvent;
    public final Function0<Object> header;
    public final Function1 onSelect;
    public final ActionHandler handler;
    public final Function1 onDismiss;
    public final Function2<Object, Object, Object> footer;
    public final Function0<Object> onClick;
    public final Function1 onChange;
    public final Function0<Object> leading;
    public final Function0<Object> trailing;
    public final int flags;
    public final int flags2;

    /**
     * Each argument is stored as given, with no null checks, and is read only by invoke.
     */
    public ScreenLambda(ModifierChain modifier, Tracker title, ItemsMapper theme, BaseFragment state, ErrorReporter scope, Function0<Object> content, Function1 onEvent, Function0<Object> header, Function1 onSelect, ActionHandler handler, Function1 onDismiss, Function2<Object, Object, Object> footer, Function0<Object> onClick, Function1 onChange, Function0<Object> leading, Function0<Object> trailing, int flags, int flags2) {
        this.modifier = modifier;
        this.title = title;
        this.theme = theme;
        this.state = state;
        this.scope = scope;
        this.content = content;
        this.onEvent = onEvent;
        this.header = header;
        this.onSelect = onSelect;
        this.handler = handler;
        this.onDismiss = onDismiss;
        this.footer = footer;
        this.onClick = onClick;
        this.onChange = onChange;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a non-Composer argument, and the next line throws
        // when obj2 is null or not an Integer, whose value is then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask has bit 1 forced on. Both are passed through updateChangedFlags.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        // For example, flags 4 gives updateChangedFlags(5), while flags2 4 gives
        // updateChangedFlags(4).
        int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.flags2);
        // The order must match LinkSignUpForm's parameters exactly. Several Function0<Object> and Function1
        // arguments share a type, so a swap would still compile but pass the wrong callbacks.
        UiHelpers.LinkSignUpForm(this.modifier, this.title, this.theme, this.state, this.scope, this.content, this.onEvent, this.header, this.onSelect, this.handler, this.onDismiss, this.footer, this.onClick, this.onChange, this.leading, this.trailing, composer, updateChangedFlags, updateChangedFlags2);
        // This is always Unit, whatever LinkSignUpForm does.
        return Unit.INSTANCE;
    }
}
