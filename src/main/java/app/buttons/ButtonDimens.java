/*
 * Holds fixed float size constants for buttons, with no units attached.
 */
package app.buttons;

public abstract class ButtonDimens {

    public static final float SMALL_SIZE = 20;
    public static final float MEDIUM_SIZE = 16;
    public static final float LARGE_SIZE = 24;

}
