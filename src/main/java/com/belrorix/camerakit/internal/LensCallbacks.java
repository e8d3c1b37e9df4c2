// Stands for the camera SDK's lens-adjustment callback contracts: the source that subscribes outputs and requests and checks the applied adjustment, and the receiver of its results.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.Set;

public final class LensCallbacks {

    private LensCallbacks() {
    }

    /** Subscribes outputs and process requests of the applied lens, and reports applied adjustments. */
    public interface UriSource {
        Closeable subscribeOutput(OutputSpec outputSpec);

        Closeable subscribeRequest(LensRequests.ProcessRequest processRequest);

        void subscribeActual(Consumer consumer);

        void checkAppliedAdjustment(Consumer consumer);

        Closeable subscribeOutput(OutputSpec outputSpec, Set options);

        Closeable subscribeRequest(LensRequests.ProcessRequest processRequest, Set options);
    }

    /** Receives the source's results. */
    public interface ResultReceiver extends Consumer {
    }
}
