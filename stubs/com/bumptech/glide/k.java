/*
 * Stand-in for a minified class under the name the code calls (it is not Glide's): the camera SDK's
 * base of the errors it reports (lens.model's lens failure, init and request exceptions, and the
 * SDK's image load exceptions), an unchecked exception with a message and a cause.
 */
package com.bumptech.glide;

public class k extends RuntimeException {
    public k(String message) {
        super(message);
    }

    public k(String message, Throwable cause) {
        super(message, cause);
    }

    public k(Throwable cause) {
        super(cause);
    }
}
