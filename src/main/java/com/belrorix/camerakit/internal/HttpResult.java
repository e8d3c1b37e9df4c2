// Stands for the camera SDK HTTP client's response: the request it answers, protocol, status code, status message,
// handshake, header fields, body (null when the response has none), the responses it came from, its times and exchange.
package com.belrorix.camerakit.internal;

import com.google.android.gms.common.api.internal.q_2;

public final class HttpResult {
    public final WebRequest request;
    public final HttpProtocol protocol;
    public final int code;
    public final String message;
    public final Handshake handshake;
    public final Headers headers;
    public final BodyContent body;
    public final HttpResult networkResponse;
    public final HttpResult cacheResponse;
    public final HttpResult priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final q_2 exchange;

    public HttpResult(WebRequest request, HttpProtocol protocol, String message, int code, Handshake handshake,
            Headers headers, BodyContent body, HttpResult networkResponse, HttpResult cacheResponse,
            HttpResult priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, q_2 exchange) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

}
