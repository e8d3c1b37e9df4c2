/*
 * Holds the value identity of one lens adjustment: the lens, its converters map, its name and
 * whether it renders above the lens. equals, hashCode and toString all cover all four fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import app.jalrinia.DrawHelpers;

public final class LensAdjustmentProperties {
    public final LensWrapper lens;
    public final Map converters;
    public final String name;
    public final boolean renderAboveLens;

    public LensAdjustmentProperties(LensWrapper lens2, Map converters2, String name2, boolean renderAboveLens2) {
        this.lens = lens2;
        this.converters = converters2;
        this.name = name2;
        this.renderAboveLens = renderAboveLens2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when it is the same object, or when all four fields match; lens, converters and
        // name must be non-null here or a NullPointerException is thrown.
        if (!(this == obj) && (!(obj instanceof LensAdjustmentProperties) || !this.lens.equals(((LensAdjustmentProperties) obj).lens) || !this.converters.equals(((LensAdjustmentProperties) obj).converters) || !this.name.equals(((LensAdjustmentProperties) obj).name) || this.renderAboveLens != ((LensAdjustmentProperties) obj).renderAboveLens)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The lens hash is scaled by 31 before the converters hash is added.
        int hashCode = this.lens.hashCode() * 31;
        int hashCode2 = DrawHelpers.combineStringHash((this.converters.hashCode() + hashCode) * 31, 31, this.name);
        // The flag adds 1 to the hash when true and 0 when false.
        int flag = this.renderAboveLens ? 1 : 0;
        return hashCode2 + (flag != 0 ? 1 : flag);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LensAdjustmentProperties(lens=");
        sb.append(this.lens);
        sb.append(", converters=");
        sb.append(this.converters);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", renderAboveLens=");
        return io.sentry.n3.H(sb, this.renderAboveLens, ')');
    }
}
