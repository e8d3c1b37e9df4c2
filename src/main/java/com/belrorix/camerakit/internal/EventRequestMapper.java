/*
 * Turns text-input events into bridge responses for one captured BridgeRequest. With kind 0, apply
 * converts an UpdateKeyboardState or UpdateTextState into its JSON form, serializes it via the
 * owner's viewDelegate gson and wraps the UTF-8 bytes in a SuccessResponse. With any other kind,
 * apply takes a Unit trigger and returns the owner's selected-range stream, run on the
 * camera-state scheduler and mapped through a new kind-0 mapper for the same request.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class EventRequestMapper implements Combiner {
    public final int kind;
    public final BridgeRequest request;
    public final TextInputController owner;

    public EventRequestMapper(TextInputController owner, BridgeRequest request, int kind) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ValueBase event = (ValueBase) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                BridgeRequest request = this.request;
                NonEmptyString lensId = request.id;
                String requestId = request.uri;
                JsonDecoder decoder = this.owner.viewDelegate;


                Object json;
                if (event instanceof UpdateKeyboardState) {
                    boolean keyboardOpen = ((UpdateKeyboardState) event).keyboardOpen;
                    json = (Object) (new JsonUpdateKeyboardState(keyboardOpen));
                } else {
                    if (!(event instanceof UpdateTextState)) {
                        // Any event type other than the two handled above fails with ErrorCode 7
                        // instead of producing a response.
                        throw new InternalErrors.ErrorCode(7);
                    }

                    UpdateTextState update = (UpdateTextState) event;
                    String text = update.text;
                    int start = update.start;
                    int end = update.end;
                    boolean committed = update.committed;
                    boolean composing = update.composing;
                    json = (Object) (new JsonUpdateTextState(text, start, end, committed, composing));
                }

                String jsonEvent = null;
                try {
                    // Only the three listed throwable types are swallowed; any other exception
                    // from toJson propagates out of apply.
                    jsonEvent = decoder.gson.toJson(json);
                } catch (ImageLoadException | NumberFormatException | StackOverflowError ignored) {
                    // A failed serialization falls back to an empty payload.
                }

                byte[] eventData;
                if (jsonEvent != null) {
                    eventData = jsonEvent.getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(eventData, "this as java.lang.String).getBytes(charset)");
                } else {
                    eventData = new byte[0];
                }

                String requestTag = request.contentType;
                // lensId, requestId and requestTag all come from the BridgeRequest captured at
                // construction.
                return new SuccessResponse(lensId, requestId, "", eventData, requestTag, null, 96, 0);
            }
            default: {
                Unit it = (Unit) obj;
                Intrinsics.checkNotNullParameter((Object) it, "it");
                TextInputController controller = this.owner;
                Observable3 stream = controller.selectedRangeSubject
                        .runOn(controller.qualifiedSchedulers.cameraState);
                BridgeRequest request = this.request;
                NonEmptyString lensId = request.id;
                // Each value from the selected-range stream becomes one response to the original
                // request, because the kind-0 mapper shares this request.
                return stream.map(new EventRequestMapper(controller, request, 0));
            }
        }
    }
}
