// Stand-in for the lens engine's description of several lenses applied together (part of the
// native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CombinedLensDescriptor {
    private final List<String> lensIds;

    private CombinedLensDescriptor(List<String> lensIds) {
        this.lensIds = Collections.unmodifiableList(new ArrayList<>(lensIds));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getLensIds() {
        return lensIds;
    }

    @Override
    public String toString() {
        return "CombinedLensDescriptor(lensIds=" + lensIds + ")";
    }

    /** Sets up the descriptor of one lens of the combination. */
    public interface LensConfigurator {
        void configureLens(LensDescriptor.Builder builder);
    }

    public static final class Builder {
        private final List<String> lensIds = new ArrayList<>();

        public Builder withLens(String lensId, String path, LensFormat format, Object callback) {
            lensIds.add(lensId);
            return this;
        }

        public CombinedLensDescriptor build() {
            return new CombinedLensDescriptor(lensIds);
        }
    }
}
