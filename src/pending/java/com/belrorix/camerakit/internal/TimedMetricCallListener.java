/*
 * Call listener wrapper that records metrics for one RPC method and then forwards each event to
 * its delegate. Each outgoing message adds a count, plus a serialized-size value for
 * GeneratedMessageLite messages. The closing status adds a request count and a latency, both named
 * by method and status code.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import text.Strings;

public final class TimedMetricCallListener extends ForwardingCallListener {
    public final MethodInterceptor metrics;
    public final long startTimeMillis;
    public final String methodName;

    public TimedMetricCallListener(Logger2 delegate, MethodInterceptor metrics, long startTimeMillis, String methodName) {
        super(delegate);
        this.metrics = metrics;
        this.startTimeMillis = startTimeMillis;
        this.methodName = methodName;
    }

    @Override
    public final void bind(RpcStatus status, Metadata trailers) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(trailers, "trailers");
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // Converting milliseconds to milliseconds changes nothing, so latency is elapsedRealtime
        // minus startTimeMillis and only makes sense if the start came from the same clock. The
        // metric timestamp is wall-clock time.
        long latency = timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit) - this.startTimeMillis;
        long convert = timeUnit.convert(System.currentTimeMillis(), timeUnit);
        // Example: method Foo with status code value 5 gives the names grpc.request.count.Foo.5
        // and grpc.request.latency.Foo.5.
        String sb = this.methodName + "." + status.code.value;
        OutputSink sink = (OutputSink) this.metrics.payload;
        String countName = "grpc.request.count." + sb;
        Intrinsics.checkNotNullParameter(countName, "name");
        sink.emit(new CountMetric(convert, 1L, countName));
        sink.emit(new LatencyMetric(convert, latency, Strings.concat("grpc.request.latency.", sb)));
        // Metrics are emitted before forwarding, so they are recorded even if the delegate throws.
        this.delegate.bind(status, trailers);
    }

    @Override
    public final void sendMessage(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
        MethodInterceptor methodInterceptor = this.metrics;
        methodInterceptor.getClass();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        long convert = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        OutputSink sink = (OutputSink) methodInterceptor.payload;
        String methodName = this.methodName;
        String countName = "grpc.message.count." + methodName;
        Intrinsics.checkNotNullParameter(countName, "name");
        sink.emit(new CountMetric(convert, 1L, countName));
        if (message instanceof GeneratedMessageLite) {
            int size = ((GeneratedMessageLite) message).getSerializedSize(null);
            ((OutputSink) methodInterceptor.payload).emit(new ValueMetric(convert, size, "grpc.message.size." + methodName));
        }
        this.delegate.sendMessage(message);
    }
}
