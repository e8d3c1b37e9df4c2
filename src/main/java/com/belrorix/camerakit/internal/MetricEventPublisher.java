/*
 * Turns a batch of metric items into one protobuf request and sends it with a blocking unary gRPC
 * call on the stub's channel and call options, with the kind fixed at construction choosing item
 * type, conversion and RPC method. invoke receives the items, the stub and a wall clock; input
 * that yields no messages returns before any request is built. Every path that finishes returns
 * DefaultItem.INSTANCE, so the RPC response never reaches the caller. Kind 2 and the default case
 * share the same MetricsReport request shape and method.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Publisher for metric events over the gRPC stub. The kind selects the event type: server event
 * batches, server events, extension operational metrics or operational metrics. Each kind converts
 * its events into the matching proto message before sending it.
 */
public final class MetricEventPublisher extends AbstractSupplier
    implements SuspendBiFunction {

  /**
   * Sends server events wrapped in a ServerEventBatch message.
   */
  public static final MetricEventPublisher SERVER_EVENT_BATCH = new MetricEventPublisher(3, 0);

  /**
   * Sends server events wrapped in an EventBatch message.
   */
  public static final MetricEventPublisher SERVER_EVENT = new MetricEventPublisher(3, 1);

  /**
   * Sends extension operational metrics, each renamed with its prefix, in a MetricsReport.
   */
  public static final MetricEventPublisher EXTENSION_METRIC = new MetricEventPublisher(3, 2);

  /**
   * Sends operational metrics in a MetricsReport.
   */
  public static final MetricEventPublisher OPERATIONAL_METRIC = new MetricEventPublisher(3, 3);

  /**
   * 0 sends a ServerEventBatch, 1 an EventBatch, 2 renamed extension MetricEvents, and any other
   * value falls to the default case that sends converted OperationalMetrics.
   */
  public final int kind;

  /**
   * paramCount goes to AbstractSupplier; the shared instances above all pass 3, matching the three
   * arguments of invoke.
   */
  public MetricEventPublisher(int paramCount, int kind) {
    super(paramCount);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second, Clock2 wallClock) {
    switch (this.kind) {
      case 0: {
        // Each wrapper contributes its event field, in iteration order.
        Iterable events = (Iterable) first;
        FilteredBroadcastSource stub = (FilteredBroadcastSource) second;
        va2.G(events, "events");
        va2.G(stub, "stub");
        va2.G(wallClock, "wallClock");
        ArrayList messages = new ArrayList<>(CollectionHelpers.sizeOrDefault(events));
        for (ServerEventWrapper wrapper : (Iterable<ServerEventWrapper>) events) {
          messages.add(wrapper.event);
        }
        // Nothing to send, so this returns before building messages or reading the clock, and an
        // empty batch makes no RPC.
        if (messages.isEmpty()) {
          Logger2.logWarn("GrpcMetricEventPublisher");
          return DefaultItem.INSTANCE;
        }
        // The events go into a ServerEventsMessage first; that message is then serialized and
        // carried as the value of one AnyMessage, so the batch holds a single Any entry however
        // many events there were.
        GeneratedMessageBuilder serverEventsMsg = ServerEventsMessage.newBuilder();
        serverEventsMsg.copyOnWrite();
        ServerEventsMessage.addAllServerEvents((ServerEventsMessage) serverEventsMsg.instance, messages);
        GeneratedMessageLite serverEventsLite = (ServerEventsMessage) serverEventsMsg.build();
        messages.size();
        Logger2.logWarn("GrpcMetricEventPublisher");
        // The clock is ticked once before and once after the blocking call.
        wallClock.now(TimeUnit.MILLISECONDS);
        GeneratedMessageBuilder batchOuter = ServerEventBatch.newBuilder();
        GeneratedMessageBuilder anyBuilder = AnyMessage.newBuilder();
        anyBuilder.copyOnWrite();
        AnyMessage.setTypeUrl((AnyMessage) anyBuilder.instance, "type.googleapis.com/com.snapchat.analytics.blizzard.ServerEventBatch");
        CacheStore serialized;
        try {
          // The buffer is sized by getSerializedSize and filled with the bytes from toByteArray;
          // the check below rejects output that stops short of that size.
          int size = serverEventsLite.getSerializedSize(null);
          CacheStore emptyByteString = ByteString.EMPTY;
          byte[] buffer = new byte[size];
          AbstractCodedOutput output = new AbstractCodedOutput(buffer, 0, size);
          byte[] encoded = serverEventsLite.toByteArray();
          output.writeRawBytes(encoded, 0, encoded.length);
          // the whole buffer must have been written
          if (output.limit - output.position != 0) {
            throw new IllegalStateException(
                "Did not write as much data as expected.");
          }
          serialized = new CacheStore(buffer);
        } catch (IOException e) {
          // The IOException is wrapped in an unchecked exception, so callers of invoke see a
          // RuntimeException instead.
          throw new RuntimeException(
              "Serializing " + ServerEventsMessage.class.getName() + " to a ByteString threw an IOException (should never happen).",
              e);
        }
        // The serialized bytes become the Any value only after the type URL is set, both writes
        // going through copyOnWrite on the same builder.
        anyBuilder.copyOnWrite();
        AnyMessage.setValue((AnyMessage) anyBuilder.instance, serialized);
        AnyMessage anyMessage = (AnyMessage) anyBuilder.build();
        batchOuter.copyOnWrite();
        ServerEventBatch.addEvent((ServerEventBatch) batchOuter.instance, anyMessage);
        ServerEventBatch batch = (ServerEventBatch)
            batchOuter.build();
        // Blocks the calling thread until the server answers; any failure thrown by
        // RpcCalls.blockingUnaryCall propagates out of invoke, since nothing here catches it.
        ServerEventBatchResponse result = (ServerEventBatchResponse)
            RpcCalls.blockingUnaryCall(
                stub.channel,
                MetricsRpc.getServerEventBatchMethod(),
                stub.callOptions,
                batch);
        wallClock.now(TimeUnit.MILLISECONDS);
        messages.size();
        Objects.toString(result);
        Logger2.logWarn("GrpcMetricEventPublisher");
        return DefaultItem.INSTANCE;
      }
      case 1: {
        Iterable events = (Iterable) first;
        FilteredBroadcastSource stub = (FilteredBroadcastSource) second;
        va2.G(events, "events");
        va2.G(stub, "stub");
        va2.G(wallClock, "wallClock");
        ArrayList anyMessages = new ArrayList<>(CollectionHelpers.sizeOrDefault(events));
        // Each metric becomes its own AnyMessage typed as a single server event, its value built
        // from the full range 0 to data.length of metric.data.
        for (ExtensionBusinessMetric metric : (Iterable<ExtensionBusinessMetric>) events) {
          GeneratedMessageBuilder anyBuilder = AnyMessage.newBuilder();
          anyBuilder.copyOnWrite();
          AnyMessage.setTypeUrl((AnyMessage) anyBuilder.instance, "type.googleapis.com/com.snapchat.analytics.blizzard.ServerEvent");
          byte[] data = metric.data;
          int length = data.length;
          ByteString.checkRange(0, length, data.length);
          CacheStore wrapped = new CacheStore(
              ByteString.byteArrayCopier.copyFrom(data, 0, length));
          anyBuilder.copyOnWrite();
          AnyMessage.setValue((AnyMessage) anyBuilder.instance, wrapped);
          anyMessages.add((AnyMessage) anyBuilder.build());
        }
        if (anyMessages.isEmpty()) {
          Logger2.logWarn("GrpcMetricEventPublisher");
          return DefaultItem.INSTANCE;
        }
        anyMessages.size();
        Logger2.logWarn("GrpcMetricEventPublisher");
        wallClock.now(TimeUnit.MILLISECONDS);
        GeneratedMessageBuilder eventBatch = EventBatch.newBuilder();
        eventBatch.copyOnWrite();
        // All Any entries go into one EventBatch, so a single RPC carries the whole input.
        EventBatch.addAllEvents((EventBatch) eventBatch.instance, anyMessages);
        EventBatch batch = (EventBatch)
            eventBatch.build();
        ConfigMessage response = (ConfigMessage)
            RpcCalls.blockingUnaryCall(
                stub.channel,
                MetricsRpc.getEventBatchMethod(),
                stub.callOptions,
                batch);
        wallClock.now(TimeUnit.MILLISECONDS);
        anyMessages.size();
        Objects.toString(response);
        Logger2.logWarn("GrpcMetricEventPublisher");
        return DefaultItem.INSTANCE;
      }
      case 2: {
        Iterable events = (Iterable) first;
        FilteredBroadcastSource stub = (FilteredBroadcastSource) second;
        va2.G(events, "events");
        va2.G(stub, "stub");
        va2.G(wallClock, "wallClock");
        ArrayList converted = new ArrayList<>();
        // Items are decoded independently: one whose data fails to parse is logged and dropped
        // while the rest still go out.
        for (ExtensionOperationalMetric item : (Iterable<ExtensionOperationalMetric>) events) {
          MetricEvent metricRaw;
          va2.G(item, "value");
          byte[] eventBody = item.data;
          MetricEvent parsed = null;
          try {
            parsed = MetricEvent.parseFrom(eventBody);
          } catch (DecodeException e) {
            Logger2.logError("ExtensionOperationalMetric");
          }
          if (parsed != null) {
            // parsed.h(5) yields the builder; when parsed differs from that builder's default
            // instance its fields are merged into builder.instance through the registered message
            // schema, and a message equal to the default skips the merge.
            GeneratedMessageBuilder builder = (GeneratedMessageBuilder) parsed.h(5);
            if (!builder.defaultInstance.equals(parsed)) {
              builder.copyOnWrite();
              GeneratedMessageLite existing = builder.instance;
              MessageSchemaRegistry.INSTANCE.getSchema(existing.getClass())
                  .mergeFrom(existing, parsed);
            }
            GeneratedMessageBuilder prefixedBuilder =
                (MessageBuilder) builder;
            String prefix = item.prefix;
            // The name becomes prefix, dot, original name: prefix "lens" and name "frame_time"
            // give "lens.frame_time".
            String eventName =
                prefix + '.' + parsed.getName();
            prefixedBuilder.copyOnWrite();
            MetricEvent.setName((MetricEvent) prefixedBuilder.instance, eventName);
            metricRaw = (MetricEvent) prefixedBuilder.build();
          } else {
            metricRaw = null;
          }
          // metricRaw is null only after a parse failure, so converted can hold fewer items than
          // were passed in; if all fail, the early return below applies.
          if (metricRaw != null) {
            converted.add(metricRaw);
          }
        }
        if (converted.isEmpty()) {
          Logger2.logWarn("GrpcMetricEventPublisher");
          return DefaultItem.INSTANCE;
        }
        converted.size();
        Logger2.logWarn("GrpcMetricEventPublisher");
        wallClock.now(TimeUnit.MILLISECONDS);
        // The converted events are wrapped in a MetricsMessage, which becomes the metrics field of
        // the MetricsReport request.
        GeneratedMessageBuilder request = MetricsReport.newBuilder();
        GeneratedMessageBuilder metricsWrapper = MetricsMessage.newBuilder();
        metricsWrapper.copyOnWrite();
        MetricsMessage.addAllMetrics((MetricsMessage) metricsWrapper.instance, converted);
        request.copyOnWrite();
        MetricsReport.setMetrics((MetricsReport) request.instance, (MetricsMessage) metricsWrapper.build());
        MetricsReport report = (MetricsReport)
            request.build();
        ProtoMessageImpl result = (ProtoMessageImpl)
            RpcCalls.blockingUnaryCall(
                stub.channel,
                MetricsRpc.getMetricsReportMethod(),
                stub.callOptions,
                report);
        wallClock.now(TimeUnit.MILLISECONDS);
        converted.size();
        Objects.toString(result);
        Logger2.logWarn("GrpcMetricEventPublisher");
        return DefaultItem.INSTANCE;
      }
      default: {
        Iterable metrics = (Iterable) first;
        FilteredBroadcastSource stub = (FilteredBroadcastSource) second;
        va2.G(metrics, "events");
        va2.G(stub, "stub");
        va2.G(wallClock, "wallClock");
        ArrayList events = new ArrayList<>(CollectionHelpers.sizeOrDefault(metrics));
        for (OperationalMetric op : (Iterable<OperationalMetric>) metrics) {
          // Each OperationalMetric is turned into its proto form by MultiModeCodec.toProto, one
          // output per input, so events is empty only when metrics was empty.
          events.add(MultiModeCodec.toProto(op));
        }
        if (events.isEmpty()) {
          Logger2.logWarn("GrpcMetricEventPublisher");
          return DefaultItem.INSTANCE;
        }
        events.size();
        Logger2.logWarn("GrpcMetricEventPublisher");
        wallClock.now(TimeUnit.MILLISECONDS);
        // Same request shape and RPC method as kind 2; only the source of the events differs.
        GeneratedMessageBuilder request = MetricsReport.newBuilder();
        GeneratedMessageBuilder metricsWrapper = MetricsMessage.newBuilder();
        metricsWrapper.copyOnWrite();
        MetricsMessage.addAllMetrics((MetricsMessage) metricsWrapper.instance, events);
        request.copyOnWrite();
        MetricsReport.setMetrics((MetricsReport) request.instance, (MetricsMessage) metricsWrapper.build());
        MetricsReport report = (MetricsReport)
            request.build();
        ProtoMessageImpl result = (ProtoMessageImpl)
            RpcCalls.blockingUnaryCall(
                stub.channel,
                MetricsRpc.getMetricsReportMethod(),
                stub.callOptions,
                report);
        wallClock.now(TimeUnit.MILLISECONDS);
        events.size();
        Objects.toString(result);
        Logger2.logWarn("GrpcMetricEventPublisher");
        return DefaultItem.INSTANCE;
      }
    }
  }
}
