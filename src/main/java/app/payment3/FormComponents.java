/*
 * Stand-in for the card payment SDK's Compose form renderer, under the name the app's code names
 * (the payment processor's SDK is not rebuilt; Compose is a renderer and draws nothing here). It
 * holds only the member app.payment3.ContentLambda calls.
 */
package app.payment3;

import app.compose3.Palette;
import app.compose3.Typography;
import app.input.InputConfig;
import forms.InputSource;
import app.runtime.Composer;
import app.theme.Theme;
import kotlin.jvm.functions.Function1;
import ui.ModifierChain;

public final class FormComponents {
    private FormComponents() {
    }

    /** A text field of a payment form with its title, hint and callbacks; there is no window to draw it in. */
    public static void showContent(InputSource source, boolean enabled, boolean selected, String title, String subtitle,
            ValidationResultBase options, boolean visible, boolean editable, String hint, boolean multiline,
            ModifierChain content, InputConfig layout, Theme style, Palette theme, Typography colors,
            Function1 onChange, Function1 onClick, Composer composer, int changed) {
    }
}
