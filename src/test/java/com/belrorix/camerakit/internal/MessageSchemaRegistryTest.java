/*
 * Checks that, for several message classes, the schema MessageSchemaRegistry returns merges a
 * message into a fresh empty one of the same type. The merge is judged by serialising both
 * messages and comparing bytes. Four messages have one field set and two are default instances, so
 * the check covers a populated field and the empty case.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MessageSchemaRegistryTest {

    private static void assertSchemaMerges(GeneratedMessageLite message) {
        // newBuilderForType().build() gives an empty message of the same class to merge into.
        GeneratedMessageLite merged = ((GeneratedMessageBuilder) message.newBuilderForType()).build();

        MessageSchemaRegistry.INSTANCE.getSchema(message.getClass()).mergeFrom(merged, message);

        assertArrayEquals(message.toByteArray(), merged.toByteArray());
    }

    @Test
    public void schemaMergesTheMetricAndCallMessages() {
        TypedEvent typed = (TypedEvent) TypedEvent.newBuilder().build();
        TypedEvent.setType(typed, "lens");
        LensOperationEvent operation = (LensOperationEvent) LensOperationEvent.newBuilder().build();
        LensOperationEvent.setLensId(operation, "lens-1");
        SessionEvent session = (SessionEvent) SessionEvent.newBuilder().build();
        SessionEvent.setDay(session, 3);
        MetricEnvelope envelope = (MetricEnvelope) MetricEnvelope.newBuilder().build();
        MetricEnvelope.setInstallId(envelope, "install-1");

        assertSchemaMerges(typed);
        assertSchemaMerges(operation);
        assertSchemaMerges(session);
        assertSchemaMerges(envelope);
        assertSchemaMerges(ConfigRequest.getDefaultInstance());
        assertSchemaMerges(GetGroupLensResponse.getDefaultInstance());
    }
}
