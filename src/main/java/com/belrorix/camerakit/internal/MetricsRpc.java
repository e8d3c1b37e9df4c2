// The camera SDK's descriptors of its metrics calls (server event batches, event batches, metrics reports).
// The method paths are this program's own ("MetricsRpc/<Method>"): no maker's server is reachable. Each sends the
// batch or report message and reads the reply message that its caller casts to.
package com.belrorix.camerakit.internal;

public final class MetricsRpc {
    private static final CacheSink SEND_SERVER_EVENT_BATCH = unary("SendServerEventBatch", ServerEventBatch.getDefaultInstance(), ServerEventBatchResponse.getDefaultInstance());
    private static final CacheSink SEND_EVENT_BATCH = unary("SendEventBatch", EventBatch.getDefaultInstance(), ConfigMessage.getDefaultInstance());
    private static final CacheSink SEND_METRICS_REPORT = unary("SendMetricsReport", MetricsReport.getDefaultInstance(), ProtoMessageImpl.getDefaultInstance());

    private MetricsRpc() {
    }

    private static CacheSink unary(String method, GeneratedMessageLite request, GeneratedMessageLite response) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("MetricsRpc", method);
        builder.requestMarshaller = new MarshallerAdapter(request);
        builder.responseMarshaller = new MarshallerAdapter(response);
        return builder.build();
    }

    public static CacheSink getServerEventBatchMethod() {
        return SEND_SERVER_EVENT_BATCH;
    }

    public static CacheSink getEventBatchMethod() {
        return SEND_EVENT_BATCH;
    }

    public static CacheSink getMetricsReportMethod() {
        return SEND_METRICS_REPORT;
    }
}
