// Stands for the SDK's reactive source interface: anything a stream observer can subscribe to (Observable3 is one); as an EventCallback it is what operator factories hand out.
package com.belrorix.camerakit.internal;

public interface ObservableSource extends EventCallback {
    void subscribe(StreamObserver observer);
}
