/*
 * Wraps a string value in a StringEnumBase subtype and predefines one constant, CHEERIOS_HOVER.
 */
package com.belrorix.camerakit.internal;

public final class CheeriosHoverType extends StringEnumBase {
  public static final CheeriosHoverType cheeriosHover = new CheeriosHoverType("CHEERIOS_HOVER");

  public CheeriosHoverType(String value) {
    super(value);
  }
}
