/*
 * Immutable value key made of a name and two flags. equals and hashCode agree: both use exactly
 * those three fields.
 */
package com.belrorix.camerakit.internal;

import android.text.TextUtils;

public final class StringFlagKey {
    public final String name;
    public final boolean enabled;
    public final boolean visible;

    /**
     * The parameters are stored in order: the first becomes name, the second becomes enabled and
     * the third becomes visible.
     */
    public StringFlagKey(String applicationDidEnterBackground, boolean backgroundTaskInvalid, boolean enabled) {
        name = applicationDidEnterBackground;
        this.enabled = backgroundTaskInvalid;
        visible = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The exact class check means a subclass instance never equals a StringFlagKey.
            // TextUtils.equals treats two null names as equal.
            if (obj != null && obj.getClass() == StringFlagKey.class) {
                StringFlagKey f = (StringFlagKey) obj;
                if (TextUtils.equals(name, f.name) && enabled == f.enabled && visible == f.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int d = ErrorReporter2.combineHash(31, name);
        if (enabled) {
            i = 1231;
        } else {
            i = 1237;
        }
        // For enabled true and visible false the result is (d + 1231) * 31 + 1237.
        int i4 = (d + i) * 31;
        if (visible) {
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        return i4 + i2;
    }
}
