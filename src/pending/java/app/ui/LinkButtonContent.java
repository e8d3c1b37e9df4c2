/*
 * Draws a full-width button tagged LinkButtonTestTag whose label is built from a ContentState. The
 * class serves two roles, chosen by mode. Mode 0 builds the button itself. Any other mode wraps a
 * new mode-0 instance in a remembered composable lambda and renders it through SurfaceHost, so the
 * outer instance only hands its content, enabled flag and state to the inner one. Both branches
 * skip their work when the changed bits and the composer show the inputs are unchanged.
 */
package app.ui;

import app.analytics2.ContentState;

import app.checkout.LinkButtonLabel;

import app.payment4.FormatViewModel;

import app.signup.ui.UiHelpers;

import alignment.PaddingValues;

import continuation.ButtonColors;
import continuation.ButtonDefaults;
import continuation.ColorPalette;
import continuation.LocalContentColor;
import continuation.LocalPalette;
import continuation.SynchronizedQueue;

import images.ImageEffect;

import themes.LazyFactory;

public final class LinkButtonContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 renders the button directly; any other value renders the surface that hosts a mode-0 copy.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function0<Object> content;
    public final boolean enabled;
    public final ContentState state;
    public LinkButtonContent(kotlin.jvm.functions.Function0<Object> content, boolean enabled, ContentState state, int mode) {
        this.mode = mode;
        FormatViewModel formatViewModel = FormatViewModel.DEFAULT;
        this.content = content;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ContentState contentState = this.state;
        switch (mode) {
            case 0:
                runtime.Composer composer = (runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                FormatViewModel defaultFormat = FormatViewModel.DEFAULT;
                // When the low two bits of changed equal 2 and the composer is skipping, the whole
                // group is skipped. For example, changed 6 gives 6 & 3 = 2 and may skip, while 7
                // gives 3 and always recomposes.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    modifiers.Modifier modifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.c(modifiers.EmptyModifier.INSTANCE, 1.0f), Float.NaN, LazyFactory.currentTheme(composer).minHeight);
                    float verticalPadding = CouponsLazyInitializer.verticalPadding;
                    // Each startReplaceGroup here is closed by a matching endGroup before the next
                    // step. Removing one without its partner unbalances the group structure the
                    // composer tracks.
                    composer.startReplaceGroup(-599650077);
                    composer.startReplaceGroup(2087703904);
                    FormatViewModel groupFormat = FormatViewModel.DEFAULT;
                    composer.endGroup(false);
                    composer.endGroup(false);
                    modifiers.Modifier testModifier = androidx.compose.ui.platform.a_2.a(modifier, "LinkButtonTestTag");
                    shapes.ContentColor color = shapes.ColorFactory.create(design.Dimens.colors.primary.onPrimary);
                    float zero = 0;
                    // Five zero floats go to ButtonDefaults.shape, and the result is passed to
                    // ImageEffect.render right after the enabled flag.
                    SynchronizedQueue buttonElevation = ButtonDefaults.shape(zero, zero, zero, zero, zero, composer, 28086, 0);
                    composer.startReplaceGroup(1183860712);
                    composer.startReplaceGroup(-1197332337);
                    UiHelpers.getLocalColors(composer);
                    // The background and content colors are read from fixed ThemeColors fields,
                    // not from the composer.
                    long backgroundColor = apptheme.ThemeColors.linkButtonBackground;
                    UiHelpers.getLocalColors(composer);
                    long contentColor = apptheme.ThemeColors.linkButtonContent;
                    UiHelpers.getLocalColors(composer);
                    UiHelpers.getLocalColors(composer);
                    long localContentColor = ((graphics.ColorValue) composer.consume(LocalContentColor.INSTANCE)).value;
                    if (((ColorPalette) composer.consume(LocalPalette.INSTANCE)).isLight()) {
                        graphics.ColorConversions.toArgb(localContentColor);
                    } else {
                        graphics.ColorConversions.toArgb(localContentColor);
                    }
                    // The background color appears in both the first and third positions; the
                    // content color appears second as is and fourth at 0.38 alpha.
                    ButtonColors buttonColors = ButtonDefaults.colors(backgroundColor, contentColor, backgroundColor, graphics.ColorValue.withAlpha(contentColor, 0.38f), composer, 0, 0);
                    composer.endGroup(false);
                    composer.endGroup(false);
                    float horizontalPadding = CouponsLazyInitializer.horizontalPadding;
                    // The horizontal value fills the first and third positions and the vertical
                    // value the second and fourth, so the padding is symmetric on each axis.
                    PaddingValues paddingValues = new PaddingValues(horizontalPadding, CouponsLazyInitializer.verticalPadding, horizontalPadding, CouponsLazyInitializer.verticalPadding);
                    // The label is a remembered composable lambda with a fixed key, built from the
                    // content state. The content function and enabled flag pass straight through
                    // from the constructor.
                    ImageEffect.render(this.content, testModifier, this.enabled, buttonElevation, color, null, buttonColors, paddingValues, composables.ComposableLambdas.rememberComposableLambda(-1137735920, new LinkButtonLabel(contentState), composer), composer, 905969664, 72);
                }
                return unit;
            default:
                runtime.Composer surfaceComposer = (runtime.Composer) composerObject;
                // Same skip test as in mode 0, applied to the surface group.
                if ((((Number) changedObject).intValue() & 3) == 2 && surfaceComposer.getSkipping()) {
                    surfaceComposer.skipToGroupEnd();
                } else {
                    FormatViewModel surfaceFormat = FormatViewModel.DEFAULT;
                    // A new mode-0 LinkButtonContent is built from this instance's content,
                    // enabled flag and state and becomes the surface body; SurfaceHost gets null
                    // as its first argument.
                    apptheme.SurfaceHost.render(null, composables.ComposableLambdas.rememberComposableLambda(812086528, new LinkButtonContent(this.content, this.enabled, contentState, 0), surfaceComposer), surfaceComposer, 48);
                }
                return unit;
        }
    }
}
