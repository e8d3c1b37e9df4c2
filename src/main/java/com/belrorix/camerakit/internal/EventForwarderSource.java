// The camera SDK's lens core as its event forwarders reach it: its inputs, its controller's input sink and its processor's states.
package com.belrorix.camerakit.internal;

public interface EventForwarderSource {
    Inputs getInputs();

    Controller getController();

    Processor getProcessor();

    /** The core's inputs; current() is the input connection point in use. */
    interface Inputs {
        Object current();
    }

    /** The core's controller; its input sink takes view and keyboard updates. */
    interface Controller {
        Consumer4 getInputSink();
    }

    /** The core's processor and the stream of its states. */
    interface Processor {
        Observable3 observeState();
    }
}
