// The camera SDK's lens-processor session: it holds the sink its commands (such as DISPOSE) are sent into.
package com.belrorix.camerakit.internal;

public final class ProcessorSession {
    public final OutputSink commandSink;

    public ProcessorSession(OutputSink commandSink) {
        this.commandSink = commandSink;
    }
}
