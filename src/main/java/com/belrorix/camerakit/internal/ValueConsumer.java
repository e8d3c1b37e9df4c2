package com.belrorix.camerakit.internal;

public interface ValueConsumer {

    void accept(Object obj);
}
