package app.payment3;

import java.util.Set;
import ui.ModifierChain;
import runtime.UiComposer;

/**
 * Draws a settings screen for the host inside the given composer.
 */
public interface ScreenRenderer {
    void render(
            boolean isOuterBorder, SettingsHost host,
            ModifierChain chain,
            Set labels,
            FieldErrorState errorState,
            UiComposer composer,
            int changedFlags
    );
}
