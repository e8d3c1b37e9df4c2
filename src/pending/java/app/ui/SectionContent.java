/*
 * Holds fifteen values fixed at construction and, when invoked with a composer, passes all of them
 * in one fixed order to UiHelpers.LinkBottomSheet, followed by the composer and updated changed
 * flags, then returns Unit. Every field is final, so each invocation reuses the same captured
 * references.
 */
package app.ui;

import app.parcel2.ItemsMapper;

import app.signup.ui.UiHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Composable lambda that captures the fifteen LinkBottomSheet arguments for later composition.
 */
public final class SectionContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Although named state, this holds a Modifier and is the first argument to LinkBottomSheet.
     */
    public final modifiers.Modifier state;
    public final navigation.NavHostController session;
    public final BaseFragment navigator;
    public final functions.SuspendFunction3 onBack;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 nested;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> onAction;
    public final Function1 titleSlot;
    public final kotlin.jvm.functions.Function0<Object> extraA;
    public final kotlin.jvm.functions.Function0<Object> extraB;
    public final Function1 onSelect;
    public final kotlin.jvm.functions.Function0<Object> extraC;
    public final kotlin.jvm.functions.Function0<Object> extraD;
    /**
     * Named theme but typed ItemsMapper, it is the fifteenth argument, placed just before the
     * composer.
     */
    public final ItemsMapper theme;
    /**
     * Each argument is stored as given, with no null checks, so a null is kept and forwarded on
     * every invocation.
     */
    public SectionContent(modifiers.Modifier state, navigation.NavHostController session, BaseFragment navigator, functions.SuspendFunction3 onBack, Function1 onOpen, Function1 onClose, Function1 nested, kotlin.jvm.functions.Function2<Object, Object, Object> onAction, Function1 titleSlot, kotlin.jvm.functions.Function0<Object> extraA, kotlin.jvm.functions.Function0<Object> extraB, Function1 onSelect, kotlin.jvm.functions.Function0<Object> extraC, kotlin.jvm.functions.Function0<Object> extraD, ItemsMapper theme, int flags) {
        this.state = state;
        this.session = session;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.nested = nested;
        this.onAction = onAction;
        this.titleSlot = titleSlot;
        this.extraA = extraA;
        this.extraB = extraB;
        this.onSelect = onSelect;
        this.extraC = extraC;
        this.extraD = extraD;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer throws ClassCastException here, before the
        // changed flags are computed.
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // 24577 is 1 + 8192 + 16384, which sets bit 0 plus bits 13 and 14. Most other lambdas in
        // this package pass only 1.
        int changedFlags = runtime.ChangedFlags.update(24577);
        // Arguments are positional and must follow LinkBottomSheet's parameter order. Many
        // neighbours share the Function1 or Function0<Object> type, so swapping two of them compiles
        // without error.
        UiHelpers.LinkBottomSheet(this.state, this.session, this.navigator, this.onBack, this.onOpen, this.onClose, this.nested, this.onAction, this.titleSlot, this.extraA, this.extraB, this.onSelect, this.extraC, this.extraD, this.theme, composer, changedFlags);
        // Unit is returned only after LinkBottomSheet returns, and any exception it throws
        // propagates to the caller.
        return kotlin.Unit.INSTANCE;
    }
}
