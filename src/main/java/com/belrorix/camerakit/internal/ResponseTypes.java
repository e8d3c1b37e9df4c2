// Stands for the camera SDK's default response type of a decoded lens resource: any object.
package com.belrorix.camerakit.internal;

import java.lang.reflect.Type;

public final class ResponseTypes {
    public static final Type DEFAULT_TYPE = Object.class;

    private ResponseTypes() {
    }
}
