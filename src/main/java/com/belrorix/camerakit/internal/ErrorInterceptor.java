// Stands for the camera SDK wire client's call-error observer: a failed call's error goes to the app's error
// handler; the user agent says which client made the call.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class ErrorInterceptor {
    public final Consumer errorHandler;
    public final UserAgent userAgent;

    public ErrorInterceptor(Consumer errorHandler, UserAgent userAgent) {
        this.errorHandler = errorHandler;
        this.userAgent = userAgent;
    }

    public final void onError(Throwable error) {
        this.errorHandler.accept(error);
    }
}
