package com.belrorix.camerakit.internal;

public interface ProcessorFactory {
    EventCallback create(AbstractObservable obs);
}
