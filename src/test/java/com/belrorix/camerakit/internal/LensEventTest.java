/*
 * Checks that several event and request types still hash and are found again in a HashSet when
 * some fields are null. These are RemoveLens and WithLens without a tag, Content without a URI,
 * and WebSocketSession without a handler. Each test adds one instance and looks up a separately
 * built equal one. That works only if hashCode and equals both accept the null fields and agree
 * for equal values.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import org.junit.Test;

public class LensEventTest {

    @Test
    public void removeWithoutTagHashes() {
        HashSet<AbstractSource> actions = new HashSet<>();
        actions.add(new RemoveLens(new NonEmptyString("lens"), null));

        assertTrue(actions.contains(new RemoveLens(new NonEmptyString("lens"), null)));
    }

    @Test
    public void withLensWithoutTagHashes() {
        HashSet<BaseEvent2> events = new HashSet<>();
        events.add(new WithLens(new NonEmptyString("lens"), true, null, 0));

        assertTrue(events.contains(new WithLens(new NonEmptyString("lens"), true, null, 0)));
    }

    @Test
    public void contentWithoutUriAndSessionWithoutHandlerHash() {
        // The same source, request and socket objects are shared by the added and looked-up items,
        // so the match does not depend on those types' own equals.
        LensSource source = new LensSource(null, false, null);
        WebSocketRequest request = new WebSocketRequest("lens");
        WebSocketConnection socket = new WebSocketConnection();
        HashSet<Object> items = new HashSet<>();
        items.add(new Content(new NonEmptyString("lens"), null, BlobType.ZIP, null, null, source));
        items.add(new WebSocketSession("subscription", request, socket, null));

        assertTrue(items.contains(new Content(new NonEmptyString("lens"), null, BlobType.ZIP, null, null, source)));
        assertTrue(items.contains(new WebSocketSession("subscription", request, socket, null)));
    }
}
