// Stands for the camera SDK's on-subscribe action of a lens's text-input request (read from the call shape):
// kind 0 (/requestKeyboard) hands the request to the controller's keyboard-request stream, then emits Unit once
// and completes; kind 1 (/selectedTextRange) hands it to the selected-range stream and answers the request
// with an empty success response.
package com.belrorix.camerakit.internal;

public final class KeyboardRequestSource implements SubscribeAction {
    public final TextInputController controller;
    public final BridgeRequest request;
    public final int kind;

    public KeyboardRequestSource(TextInputController controller, BridgeRequest request, int kind) {
        this.controller = controller;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        BridgeRequest request = this.request;
        if (this.kind == 0) {
            this.controller.requestKeyboardSubject.onNext(request);
            emitter.emit(kotlin.Unit.INSTANCE);
        } else {
            this.controller.selectedRangeSubject.onNext(request);
            emitter.emit(new SuccessResponse(request.id, request.uri, "", EmptyBytes.EMPTY, request.contentType, null, 96, 0));
        }
        emitter.complete();
    }
}
