/*
 * Holds one global mutable flag, which is false until some code assigns it.
 */
package app.session;

public final class FeatureFlags {

    public static boolean enabled;
}
