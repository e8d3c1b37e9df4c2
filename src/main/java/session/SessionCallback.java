package session;

/**
 * What a camera controller applies to its bound camera's session (focus and metering).
 */
public interface SessionCallback {
}
