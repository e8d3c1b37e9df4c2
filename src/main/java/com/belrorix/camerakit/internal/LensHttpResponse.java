// The SDK's base of an HTTP response handed to a lens: content type, body, status, url, headers and message.
package com.belrorix.camerakit.internal;

import java.util.Map;

public abstract class LensHttpResponse {

    public abstract NonEmptyString getContentType();

    public abstract byte[] getBody();

    public abstract String getStatusMessage();

    public abstract int getStatusCode();

    public abstract String getUrl();

    public abstract Map getHeaders();

    public abstract String getMessage();
}
