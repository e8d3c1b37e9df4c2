/*
 * Renders a LabeledInput bound to a navigation controller and a title. It attaches a remembered
 * callback built from a MutableState and, only when not enabled, one extra remembered callback.
 * Each callback is created on the first composition and kept in the composer's slots, so later
 * recompositions reuse the same objects. The group starts and ends must stay paired in this order
 * for the remembered slots to line up across recompositions.
 */
package app.ui;

import app.payment3.ScopedCallback;

import kotlin.jvm.functions.Function1;

public final class ToggleSection implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final navigation.NavHostController state;
    public final String title;
    public final Function1 onChange;
    public final runtime.MutableState style;
    public ToggleSection(boolean enabled, navigation.NavHostController state, String title, Function1 onChange, runtime.MutableState style) {
        this.enabled = enabled;
        this.state = state;
        this.title = title;
        this.onChange = onChange;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        runtime.Composer composer = (runtime.Composer) composerObject;
        // Skips when the low two bits of changed are 2 and the composer allows skipping; changed 6
        // qualifies, while 7 does not.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1647448970);
            Object remembered = composer.rememberedValue();
            runtime.EmptySlot empty = runtime.Composers.EMPTY;
            // EMPTY marks a slot that has never been written; only then is the callback created
            // and stored.
            if (remembered == empty) {
                remembered = new ScopedCallback(this.style, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 placementCallback = (Function1) remembered;
            composer.endGroup(false);
            // The remembered style callback and the empty modifier go through a_2.e to form the
            // modifier passed to LabeledInput.
            modifiers.Modifier modifier = androidx.compose.ui.layout.a_2.e(modifiers.EmptyModifier.INSTANCE, placementCallback);
            composer.startReplaceGroup(1647472411);
            Function1 enabledCallback;
            // When enabled, this argument is null. Otherwise a remembered SwitchFunction(17) is
            // used, kept in its own nested group so that flipping enabled does not shift the slots
            // of the groups after it.
            if (this.enabled) {
                enabledCallback = null;
            } else {
                composer.startReplaceGroup(1647474877);
                Object rememberedEnabled = composer.rememberedValue();
                if (rememberedEnabled == empty) {
                    rememberedEnabled = new app.saveable.SwitchFunction(17);
                    composer.updateRememberedValue(rememberedEnabled);
                }
                enabledCallback = (Function1) rememberedEnabled;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(1647453570);
            Object rememberedLeading = composer.rememberedValue();
            if (rememberedLeading == empty) {
                rememberedLeading = new app.saveable.SwitchFunction(18);
                composer.updateRememberedValue(rememberedLeading);
            }
            Function1 leadingCallback = (Function1) rememberedLeading;
            // The trailing callback follows the same create-once pattern under group key
            // 1647455938.
            Object rememberedTrailing = groups.ComposerGroups.nextRememberedValue(1647455938, composer, false);
            if (rememberedTrailing == empty) {
                rememberedTrailing = new app.saveable.SwitchFunction(19);
                composer.updateRememberedValue(rememberedTrailing);
            }
            Function1 trailingCallback = (Function1) rememberedTrailing;
            composer.endGroup(false);
            // The leading and trailing callbacks are always non-null, the enabled-based one may be
            // null, and onChange passes through unchanged.
            widgets.LabeledInput.render(this.state, this.title, modifier, null, leadingCallback, trailingCallback, null, null, enabledCallback, this.onChange, composer, 1769472, 408);
        }
        return kotlin.Unit.INSTANCE;
    }
}
