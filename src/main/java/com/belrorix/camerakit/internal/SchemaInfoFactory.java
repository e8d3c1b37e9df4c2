// Stands for the camera SDK's message-info factory of its embedded protobuf runtime: says which message classes it serves and gives their MessageInfo.
package com.belrorix.camerakit.internal;

public interface SchemaInfoFactory {
    boolean isSupported(Class messageType);

    MessageInfo infoFor(Class messageType);
}
