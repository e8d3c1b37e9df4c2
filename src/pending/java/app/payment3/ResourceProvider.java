/*
 * Supplies resources to fields: four lookups keyed by a string, styling and layout objects,
 * padding and line counts, the locale tag, and three boolean state queries.
 */
package app.payment3;

import app.payment3.o4_2;

public interface ResourceProvider {
    String getAlternateString(String str);

    o4_2 getErrorState(String str);

    wm.c_2 getIcons();

    int getMaxLines();

    f4.m_2 getLayoutDirection();

    String getLocalizedString(String str);

    String getLocaleTag();

    int getPadding();

    String getPlaceholder(String str);

    hu.j1_2 getTypography();

    hu.h1_2 getColors();

    y3.f0_2 getShapes();

    boolean isSelected();

    boolean isEnabled();

    boolean isFocused();
}
