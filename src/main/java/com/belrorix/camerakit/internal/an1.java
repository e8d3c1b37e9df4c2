// Stands for the SDK's minified single-value observer: it gets its disposable (g), then either the value (c_3) or the error (e).
package com.belrorix.camerakit.internal;

public interface an1 {
    void g(sa2 disposable);

    void c_3(Object value);

    void e(Throwable error);
}
