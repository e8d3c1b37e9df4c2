// Stands for the SDK's gRPC client stream contract (ub1): b() half-closes it, f(n) asks for n more messages.
package com.belrorix.camerakit.internal;

public interface ub1 {
    void b();

    void f(int numMessages);
}
