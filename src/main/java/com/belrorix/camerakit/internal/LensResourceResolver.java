// Stands for the SDK's resolver of a lens to the key of its own resource in the resource store (behaviour read from the
// call shape: LensCachingTransformer resolves each lens it caches; a lens whose model names no location resolves to null).
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensResourceResolver {
    public static final LensResourceResolver DEFAULT = new LensResourceResolver();

    /** The key of the lens's resource: its id, location, checksum and cache policy; null when it has no location. */
    public final ResourceKey resolve(Lens lens) {
        BaseModel model = lens.model();
        if (!(model instanceof UriBase) || model instanceof PresetUri) {
            return null;
        }
        return new Key(lens.id, (UriBase) model, lens.checksum, lens.cachePolicy);
    }

    /** A lens's resource key; equal keys name the same resource. */
    public static final class Key implements ResourceKey {
        public final NonEmptyString lensId;
        public final UriBase location;
        public final String checksum;
        public final CachePolicy cachePolicy;

        public Key(NonEmptyString lensId, UriBase location, String checksum, CachePolicy cachePolicy) {
            this.lensId = lensId;
            this.location = location;
            this.checksum = checksum;
            this.cachePolicy = cachePolicy;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Key)) {
                return false;
            }
            Key key = (Key) other;
            return Objects.equals(lensId, key.lensId) && Objects.equals(location, key.location)
                    && Objects.equals(checksum, key.checksum) && Objects.equals(cachePolicy, key.cachePolicy);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(lensId, location, checksum, cachePolicy);
        }
    }
}
