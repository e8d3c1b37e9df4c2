/*
 * Forwards call events to a wrapped listener and then logs each event as a LogEntry on the
 * telemetry sink. Entries are tagged "RemoteServices" and stamped in milliseconds by the telemetry
 * clock; bind logs the status code and onCancel logs the headers.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class LoggingClientCall extends ForwardingCallListener {

    public final Telemetry telemetry;
    public final String callName;

    public LoggingClientCall(Logger2 delegate, Telemetry telemetry, String callName) {
        super(delegate);
        this.telemetry = telemetry;
        this.callName = callName;
    }

    @Override
    public void bind(RpcStatus status, Metadata trailers) {
        // The delegate runs before the log entry is emitted.
        this.delegate.bind(status, trailers);
        OutputSink sink = this.telemetry.sink;
        // For a callName of "Fetch" and status code 5 the message is "Fetch call response status
        // code: 5".
        sink.emit(new LogEntry(1, this.telemetry.clockSource.now(TimeUnit.MILLISECONDS), "RemoteServices", this.callName + " call response status code: " + status.code.value));
    }

    @Override
    public void onCancel(Metadata headers) {
        this.delegate.onCancel(headers);
        OutputSink sink = this.telemetry.sink;
        // The headers appear in the message through their string conversion.
        sink.emit(new LogEntry(1, this.telemetry.clockSource.now(TimeUnit.MILLISECONDS), "RemoteServices", this.callName + " call response headers: " + headers));
    }
}
