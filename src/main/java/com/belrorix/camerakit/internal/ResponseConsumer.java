/*
 * Turns each LensUriDataHandler response into a lens result for the request it was built with, and
 * passes that result to the result sink.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensUriDataHandler;

public final class ResponseConsumer implements Consumer {
    public final ResultSink resultSink;
    public final BridgeRequest request;

    public ResponseConsumer(ResultSink resultSink, BridgeRequest bridgeRequest) {
        this.resultSink = resultSink;
        this.request = bridgeRequest;
    }

    @Override
    public final void accept(Object obj) {
        // Any other argument type throws ClassCastException here.
        LensUriDataHandler.Response response = (LensUriDataHandler.Response)obj;
        Intrinsics.checkNotNullParameter(this.request, "$request");
        Intrinsics.checkNotNullExpressionValue(response, "result");
        // The result always pairs this response with the stored request, so one consumer serves
        // only one request.
        this.resultSink.accept(LensUriResponses.toLensResult(response, this.request));
    }
}
