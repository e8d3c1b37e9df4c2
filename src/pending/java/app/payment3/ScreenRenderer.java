/*
 * Single-method contract for rendering with a settings host, a modifier chain, labels, an error
 * state, a composer and changed flags.
 */
package app.payment3;

import java.util.Set;
import ui.ModifierChain;

public interface ScreenRenderer {
    void render(
            boolean isOuterBorder, SettingsHost host,
            ModifierChain chain,
            Set labels,
            FieldErrorState errorState,
            x1.o_2 composer,
            int changedFlags
    );
}
