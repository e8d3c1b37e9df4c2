// The SDK's media-extractor error: none of the available extractors could read the input stream.
package com.belrorix.camerakit.internal;

public final class UnrecognizedInputException extends MediaParseException {

    public UnrecognizedInputException(String message, Throwable cause, boolean malformed) {
        super(message, cause, malformed);
    }
}
