/*
 * Singleton ContentState subclass that adds no members of its own.
 */
package app.ui;

import app.analytics2.ContentState;

public final class EmptyHandler extends ContentState {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
