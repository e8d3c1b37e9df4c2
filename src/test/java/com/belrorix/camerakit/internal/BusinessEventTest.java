/*
 * Checks that the schema MessageSchemaRegistry returns for BusinessEvent copies a set named-event
 * field from one message into an empty one through mergeFrom.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BusinessEventTest {

    @Test
    public void schemaMergesABusinessEvent() {
        BusinessEvent event = (BusinessEvent) BusinessEvent.newBuilder().build();
        BusinessEvent.setNamedEvent(event, (NamedEvent) NamedEvent.newBuilder().build());
        BusinessEvent merged = (BusinessEvent) BusinessEvent.newBuilder().build();

        MessageSchemaRegistry.INSTANCE.getSchema(BusinessEvent.class).mergeFrom(merged, event);

        assertTrue(merged.hasNamedEvent());
    }
}
