/*
 * Holds one shared ProviderSwitch of kind 0, whose get returns false.
 */
package app.model;

public abstract class Providers {
    public static final ProviderSwitch provider;

    static {
        provider = new ProviderSwitch(0);
    }
}
