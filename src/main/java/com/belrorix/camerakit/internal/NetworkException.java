/*
 * A checked IOException subclass carrying only a message string.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(String str) {
        super(str);
    }
}
