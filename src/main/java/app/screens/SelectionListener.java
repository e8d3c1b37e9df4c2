/*
 * Callback interface with one method that receives a ScreenType and an ImageItem.
 */
package app.screens;

import app.models.ScreenType;
import sa.ImageItem;

public interface SelectionListener {
    void onSelect(ScreenType screenType, ImageItem imageItem);
}
