// Stands for the camera SDK's stream functions; REQUEST_RESULT hands a request's answer on as the stream's result, unchanged.
package com.belrorix.camerakit.internal;

public enum StreamFunction implements Function3 {
    REQUEST_RESULT;

    @Override
    public Object apply(Object value) {
        return value;
    }
}
