// Stands for the SDK's result source: holds the source a lens step produced (TaskDispatcher3 builds it) so a later step reads it back as value.
package com.belrorix.camerakit.internal;

public final class ResultSource {
    public final Object value;

    public ResultSource(Object value) {
        this.value = value;
    }
}
