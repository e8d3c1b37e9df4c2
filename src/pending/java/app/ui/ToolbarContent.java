/*
 * Stores eleven values from construction and, when invoked with a composer, hands them in a fixed
 * order to UiHelpers.NavigationHost together with the composer and updated changed flags, then
 * returns Unit.
 */
package app.ui;

import app.parcel2.ItemsMapper;

import app.signup.ui.UiHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Captures every NavigationHost argument so the host can be passed around as a composable lambda.
 * Changed flags are always 1.
 */
public final class ToolbarContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Passed as NavigationHost's first argument.
     */
    public final navigation.NavHostController state;
    public final kotlin.jvm.functions.Function0<Object> content;
    public final kotlin.jvm.functions.Function0<Object> content2;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function1 onTop;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final kotlin.jvm.functions.Function0<Object> footer;
    public final ItemsMapper theme;
    public final kotlin.jvm.functions.Function0<Object> extra;
    /**
     * Values are stored unchanged. The constructor's parameter order matches the order in which
     * invoke forwards them, and keeping the two aligned prevents silent swaps.
     */
    public ToolbarContent(navigation.NavHostController state, kotlin.jvm.functions.Function0<Object> content, kotlin.jvm.functions.Function0<Object> content2, Function1 onLeft, Function1 onRight, Function1 onTop, Function1 onStart, Function1 onEnd, kotlin.jvm.functions.Function0<Object> footer, ItemsMapper theme, kotlin.jvm.functions.Function0<Object> extra, int flags) {
        this.state = state;
        this.content = content;
        this.content2 = content2;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onTop = onTop;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.footer = footer;
        this.theme = theme;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer throws ClassCastException before NavigationHost
        // is reached.
        runtime.Composer composer = (runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // The constant 1 sets only bit 0, unlike the 24577 in SectionContent, and the incoming
        // changed value plays no part in it.
        int changedFlags = runtime.ChangedFlags.update(1);
        // Arguments are positional and must follow NavigationHost's parameter order. Neighbouring
        // Function1 and Function0<Object> parameters share types, so a swap still compiles.
        UiHelpers.NavigationHost(this.state, this.content, this.content2, this.onLeft, this.onRight, this.onTop, this.onStart, this.onEnd, this.footer, this.theme, this.extra, composer, changedFlags);
        // Unit is returned after NavigationHost completes.
        return kotlin.Unit.INSTANCE;
    }
}
