/*
 * Stateless PopupButton offered as a single shared instance.
 */
package app.cinema.model;

public final class EmptyPopupIcon implements PopupButton {
    public static final EmptyPopupIcon instance = new EmptyPopupIcon();
}
