// Stands for the camera SDK's successful lens load result, for the request key it answers.
package com.belrorix.camerakit.internal;

public final class LoadSuccess implements LoadResult {
    public final Object key;

    public LoadSuccess(Object key) {
        this.key = key;
    }
}
