// Stands for the camera SDK's lens text-input component: the keyboard and selection requests that lenses send, and the responses that go back to them.
package com.belrorix.camerakit.internal;

public interface TextInputHandler {
    Observable3 getRequestResponses();

    Observable3 getRangeResponses();

    ValueConsumer getKeyboardRequests();

    ValueConsumer getSelectionRanges();

    void close();
}
