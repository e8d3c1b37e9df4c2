// Stands for the SDK's lens result sink: takes the LensResult made from a URI handler's response.
package com.belrorix.camerakit.internal;

public interface ResultSink {
    void accept(LensResult result);
}
