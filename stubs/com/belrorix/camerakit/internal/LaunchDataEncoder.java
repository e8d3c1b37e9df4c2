// Stands for the SDK's encoder of lens launch data: ResultMapper reads its flag so that the class is initialized before it builds a launch request.
package com.belrorix.camerakit.internal;

public final class LaunchDataEncoder {
    public static int initFlag;

    private LaunchDataEncoder() {
    }
}
