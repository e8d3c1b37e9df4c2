// Stands for the camera SDK HTTP client's response: status code, status message, header fields and body (null when the response has none).
package com.belrorix.camerakit.internal;

public final class HttpResult {
    public final int code;
    public final String message;
    public final Headers headers;
    public final BodyContent body;

    public HttpResult(int code, String message, Headers headers, BodyContent body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

}
