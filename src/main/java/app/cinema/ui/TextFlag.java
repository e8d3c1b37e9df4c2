/*
 * Immutable pair of a text and an enabled flag, usable as a ConnectionHolder.
 */
package app.cinema.ui;

public final class TextFlag implements ConnectionHolder {
    public final boolean enabled;
    public final String text;

    public TextFlag(String text, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
    }
}
