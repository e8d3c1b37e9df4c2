/*
 * Value object around one CameraSelection. equals and hashCode turn on that selection, and
 * toString also prints the empty input-options set.
 */
package camera.preview;

import collections.EmptyStringSet;

import cameraconfig.CameraSelection;

public final class PreviewRequest {
    public final CameraSelection configuration;

    public PreviewRequest(CameraSelection configuration) {
        this.configuration = configuration;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other type or a different selection gives
        // false.
        if (this != obj) {
            if (obj instanceof PreviewRequest) {
                PreviewRequest previewRequest = (PreviewRequest) obj;
                if (this.configuration.equals(previewRequest.configuration)) {
                    EmptyStringSet emptyStringSet = EmptyStringSet.INSTANCE;
                    if (emptyStringSet.equals(emptyStringSet)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the selection's hash times 31; a selection hash of 2 gives 62.
        return this.configuration.hashCode() * 31;
    }

    public final String toString() {
        return "PreviewRequest(configuration=" + this.configuration + ", inputOptions=" + EmptyStringSet.INSTANCE + ")";
    }
}
