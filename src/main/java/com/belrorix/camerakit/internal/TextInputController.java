package com.belrorix.camerakit.internal;

public final class TextInputController implements TextInputHandler, TextInputRequestMatcher {

    public final PublishRelay requestKeyboardSubject = new PublishRelay();
    public final PublishRelay selectedRangeSubject = new PublishRelay();
    public final PublishRelay dismissKeyboardSubject = new PublishRelay();
    public final LensStateHolder qualifiedSchedulers;
    public final JsonDecoder viewDelegate;
    /**
     * Wrapped in Lazy and reached only through getValue, so every caller shares this one
     * holder.
     */
    public final Lazy requestResponses = new Lazy(new MergeSupplier(this, 0));
    public final Lazy rangeResponses = new Lazy(new MergeSupplier(this, 1));

    public TextInputController(LensStateHolder qualifiedSchedulers, JsonDecoder viewDelegate) {
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final boolean matchesTextInput(BridgeRequest request) { return StringUtil.startsWith(request.uri, "app://textInput", false); }

    @Override
    public final boolean isReusable() { return true; }

    public final Observable3 handleRequest(final BridgeRequest request) {
        byte [] empty = EmptyBytes.EMPTY;
        String method = request.method;
        String path = request.uri;
        // Method is checked before path, so a GET to /requestKeyboard gets the unsupported-method
        // error and never reaches any path branch.
        if (!method.equals("POST")) {
            return Observable3.just(new ErrorResponse(request, "Unsupported request method", empty,
                    java.util.Collections.emptyMap() , ""));
        }
        if (path.endsWith("/requestKeyboard")) {

            return new DeferredStream(new KeyboardRequestSource(this, request, 0), 2)
                    .map(new EventRequestMapper(this, request, 1));
        } else if (path.endsWith("/dismissKeyboard")) {
            // The relay fires synchronously inside handleRequest, before the reply is built, so
            // listeners see the dismiss whatever happens to the returned stream.
            this.dismissKeyboardSubject.onNext(NoOpRegistry.INSTANCE);
            return Observable3.just(new SuccessResponse(request.id, request.uri, "", empty, request.contentType, null, 96, 0));
        } else if (path.endsWith("/selectedTextRange")) {
            return new DeferredStream(new KeyboardRequestSource(this, request, 1), 2);
        } else {
            return Observable3.just(new ErrorResponse(request, "Unsupported request path", empty,
            java.util.Collections.emptyMap(), ""));
        }
    }

    @Override
    public final Observable3 getRequestResponses() {
        return (Observable3) this.requestResponses.getValue();
    }

    @Override
    public final Observable3 getRangeResponses() {
        return (Observable3) this.rangeResponses.getValue();
    }

    @Override
    public final ValueConsumer getKeyboardRequests() { return new ValueStreamAdapter(requestKeyboardSubject, 4); }

    @Override
    public final ValueConsumer getSelectionRanges() {return new ValueStreamAdapter(selectedRangeSubject, 3); }

    @Override
    public final void close() { }
}
