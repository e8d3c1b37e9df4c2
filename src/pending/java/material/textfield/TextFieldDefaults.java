/*
 * Holds shared sizes, a Constraints value and a modifier chain built once at class load.
 */
package material.textfield;

import ui.Modifier2;
import ui.ModifierChain;
import unit.Constraints;

public abstract class TextFieldDefaults {

  public static final float iconSize = 16;

  public static final float textPadding = 12;

  public static final long noPadding = Constraints.create(0, 0, 0, 0);

  public static final ModifierChain contentPadding;

  static {
    // The static block builds it once, from Modifier2.INSTANCE and 48f twice.
    contentPadding =
        androidx.compose.foundation.layout.c_2.a(
            Modifier2.INSTANCE, 48f, 48f
        );
  }
}
