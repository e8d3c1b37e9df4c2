/*
 * Builds a lookup table from CardType ordinals to case numbers 1 to 6 for switch statements.
 */
package app.viewmodel2;

import app.card.CardType;

public abstract class CardTypeSwitchMap {
  public static final int[] $SwitchMap$app$card$CardType;

  static {
    // Sized to the number of CardType constants; slot i is set to i + 1, so ordinal 2 maps to case
    // 3. Each try catches NoSuchFieldError, which leaves that entry at 0 if the constant read is
    // absent.
    int[] mapping = new int[CardType.values().length];
    // Slots are fixed; each entry still reads an enum constant.
    try {
      CardType type = CardType.OTHER;
      mapping[0] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      CardType type = CardType.OTHER;
      mapping[1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      CardType type = CardType.OTHER;
      mapping[2] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      CardType type = CardType.OTHER;
      mapping[3] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      CardType type = CardType.OTHER;
      mapping[4] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      CardType type = CardType.OTHER;
      mapping[5] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$app$card$CardType = mapping;
  }
}
