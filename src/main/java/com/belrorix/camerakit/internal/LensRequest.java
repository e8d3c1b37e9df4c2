// Stands for the camera SDK's request to apply one lens as a layer: the lens id (read as id and as lensId), its
// listener, how it is applied with the others, where it came from, its layer position, its launch metadata, and the API
// level, user data access and load mode ordinals it is applied with.
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Objects;

public final class LensRequest {
    public final NonEmptyString id;
    /** The same lens id as {@link #id}; some users read it under this name. */
    public final NonEmptyString lensId;
    public final Object listener;
    public final int applicationStrategy;
    public final Object origin;
    public final LayerPosition position;
    public final byte[] launchMetadata;
    public final int apiLevel;
    public final int accessCode;
    /** 3 applies once loaded, 2 applies asynchronously, any other value synchronously. */
    public final int loadMode;

    public LensRequest(NonEmptyString id, Object listener, int applicationStrategy, Object origin, LayerPosition position,
            byte[] launchMetadata, int apiLevel, int accessCode, int loadMode) {
        this.id = id;
        this.lensId = id;
        this.listener = listener;
        this.applicationStrategy = applicationStrategy;
        this.origin = origin;
        this.position = position;
        this.launchMetadata = launchMetadata;
        this.apiLevel = apiLevel;
        this.accessCode = accessCode;
        this.loadMode = loadMode;
    }

    /**
     * A copy of source: a clear bit of mask gives that field the passed value (bit 1 the listener and
     * bit 7 the launch metadata from value, bit 6 the position); a set bit keeps source's.
     */
    public static LensRequest copy(LensRequest source, Object value, LayerPosition position, int mask) {
        return new LensRequest(source.id,
                (mask & 2) == 0 ? value : source.listener,
                source.applicationStrategy,
                source.origin,
                (mask & 64) == 0 ? position : source.position,
                (mask & 128) == 0 ? (byte[]) value : source.launchMetadata,
                source.apiLevel, source.accessCode, source.loadMode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensRequest)) {
            return false;
        }
        LensRequest that = (LensRequest) other;
        return Objects.equals(id, that.id) && Objects.equals(listener, that.listener)
                && applicationStrategy == that.applicationStrategy && Objects.equals(origin, that.origin)
                && Objects.equals(position, that.position) && Arrays.equals(launchMetadata, that.launchMetadata)
                && apiLevel == that.apiLevel && accessCode == that.accessCode && loadMode == that.loadMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, listener, applicationStrategy, origin, position, apiLevel, accessCode, loadMode) * 31
                + Arrays.hashCode(launchMetadata);
    }

    @Override
    public String toString() {
        return "LensRequest(id=" + id + ", applicationStrategy=" + applicationStrategy + ", origin=" + origin + ", position=" + position + ')';
    }
}
