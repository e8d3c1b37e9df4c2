/*
 * Two shared ProviderSwitch constants, built once in the static initializer with arguments 1 and
 * 2.
 */
package app.parcel;

import app.model.ProviderSwitch;

public abstract class Presets {
    public static final ProviderSwitch SMALL;
    public static final ProviderSwitch LARGE;

    static {
        SMALL = new ProviderSwitch(1);
        LARGE = new ProviderSwitch(2);
    }
}
