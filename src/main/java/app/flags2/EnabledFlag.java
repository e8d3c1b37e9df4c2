/*
 * Final FeatureFlags subclass that adds nothing; its constructor passes every argument straight to
 * the parent.
 */
package app.flags2;

public final class EnabledFlag extends FeatureFlags {
    public EnabledFlag(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
