/*
 * Immutable pair of flags in which enabled and locked may not both be true, because the
 * constructor throws for that pair. The static block exposes DISABLED, an EnabledFlag with both
 * flags false.
 */
package app.flags2;

public class FeatureFlags {
    public static final EnabledFlag DISABLED;
    public final boolean isEnabledFlag;
    public final boolean isLocked;

    static {
        new FeatureFlags(-1, true, false);
        new FeatureFlags(76, false, true);
        new FeatureFlags(64, false, true);
        DISABLED = new EnabledFlag(-1, false, false);
    }

    public FeatureFlags(int i, boolean z, boolean z2) {
        this.isEnabledFlag = z;
        this.isLocked = z2;
        // Only the pair (true, true) reaches the throw; for example, (true, false) and (false,
        // true) both return here.
        if (!z || !z2) {
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
