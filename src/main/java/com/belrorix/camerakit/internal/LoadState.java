// Stands for the camera SDK's loading state of a remote request: loading (LoadingState) or LOADED.
package com.belrorix.camerakit.internal;

public abstract class LoadState {
    public static final LoadState LOADED = new Loaded();

    protected LoadState() {
    }

    /** The state of a request whose content is loaded. */
    public static final class Loaded extends LoadState {
        @Override
        public String toString() {
            return "Loaded";
        }
    }
}
