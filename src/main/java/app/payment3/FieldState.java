/*
 * Contract for a form field's styling and state: read-only getters for text styles, shape, icons,
 * layout direction and selection, plus three setters for the expanded flag, the current item and
 * the touched flag.
 */
package app.payment3;

import app.payment3.j4_2;
import app.payment3.o4_2;
import app.payment3.s3_2;
import app.payment3.u3_2;
import app.payment3.y1_2;

public interface FieldState extends y1_2, s3_2, u3_2 {
    boolean isSelected();

    int getMaxLines();

    k2.o_2 getShapeState();

    hu.h1_2 getCaptionStyle();

    int getSelectedIndex();

    hu.h1_2 getBodyStyle();

    hu.h1_2 getErrorStyle();

    o4_2 getIconFor(String str);

    hu.h1_2 getLabelStyle();

    hu.h1_2 getHelperStyle();

    os.c_2 getContentDescription();

    hu.h1_2 getTitleStyle();

    hu.h1_2 getSubtitleStyle();

    String getTag();

    f4.m_2 getLayoutDirection();

    hu.h1_2 getHintStyle();

    void setExpanded(boolean z);

    /**
     * Takes the same j4_2 type that DropdownModel holds as currentItem.
     */
    void setCurrentItem(j4_2 item);

    /** Whether the user has changed the field yet. */
    boolean isTouched();

    void setTouched(boolean touched);

    /** The field's checked value. */
    hu.j1_2<Boolean> getCheckedState();
}
