// Stand-in: the minified name of the AR SDK's error when its GL context can't be made on this
// device; the drawer catches it to hide the AR camera entry.
package com.belrorix.camerakit.internal;

public final class hf_2 extends RuntimeException {
    public hf_2(String message, Throwable cause) {
        super(message, cause);
    }
}
