/*
 * PopupButton that keeps an icon URL from a PopupIconModel. A null URL is stored as the empty
 * string, so url is never null.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.PopupIconModel;

public final class UrlPopupIcon implements PopupButton {
    public final String url;

    public UrlPopupIcon(PopupIconModel popupIconModel) {
        String url = popupIconModel.getUrl();
        String str = "";
        if (url != null) {
            str = url;
        }
        this.url = str;
    }
}
