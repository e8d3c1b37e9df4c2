// Stands for the camera SDK's input-connection helper (read from the call shape): connect(processor, input)
// gives the connection of a frame input to the lens core's image processor; as a stream, each subscription
// connects the input and disposing it closes that connection. The stream emits no value.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;

public final class Logging {
    private Logging() {
    }

    public static Connection connect(Object processor, ImageProcessing.Input input) {
        return new Connection((ImageProcessing.Processor) processor, input);
    }

    /** One input's connection to a processor, made when its stream is subscribed. */
    public static final class Connection implements SubscribeAction {
        public final ImageProcessing.Processor processor;
        public final ImageProcessing.Input input;

        public Connection(ImageProcessing.Processor processor, ImageProcessing.Input input) {
            this.processor = processor;
            this.input = input;
        }

        public final Observable3 asObservable() {
            return new DeferredStream(this, 2);
        }

        @Override
        public final void subscribe(Emitter emitter) {
            Closeable connection = this.processor.connectInput(this.input);
            emitter.setCancellable(new Cancellable() {
                private volatile boolean cancelled;

                @Override
                public void cancel() {
                    if (cancelled) {
                        return;
                    }
                    cancelled = true;
                    try {
                        connection.close();
                    } catch (IOException e) {
                        Plugins.onError(e);
                    }
                }

                @Override
                public boolean isCancelled() {
                    return cancelled;
                }
            });
        }
    }
}
