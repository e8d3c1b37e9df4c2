// Stands for the SDK's response stream selector of one bridged lens request (merged by kind; kind 2); read from
// the call shape: the handler's stream it is handed is merged with the router's responses for the request, each
// passed through the handler call.
package com.belrorix.camerakit.internal;

public final class ResponseOperator implements Function3 {
    public final Observable3 responses;
    public final Function3 call;
    public final int kind;

    public ResponseOperator(Observable3 responses, Function3 call, int kind) {
        this.responses = responses;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object handled) {
        return Observable3.merge((EventCallback) handled, this.responses.flatMap(this.call));
    }
}
