// Stands for the SDK's minified maybe observer: it gets its disposable (g), then the value (c_3), the error (e) or the end without a value (d).
package com.belrorix.camerakit.internal;

public interface do2 {
    void g(sa2 disposable);

    void c_3(Object value);

    void e(Throwable error);

    void d();
}
