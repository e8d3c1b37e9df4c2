/*
 * Process-wide slot for a Logger2; volatile makes a write visible to other threads.
 */
package app.payment;

import app.logging.Logger2;

public final class GlobalHolder {
    public static volatile Logger2 delegate;
    public static final GlobalHolder INSTANCE = new GlobalHolder();
}
