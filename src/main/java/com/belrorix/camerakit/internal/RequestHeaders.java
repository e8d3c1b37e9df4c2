// Stands for the camera SDK wire client's request-header interceptor: every call it forwards starts with the
// app's id, the accept-language value, the value of the given provider and the time zone id in its headers.
// The header names are this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;

public final class RequestHeaders implements ClientInterceptor {
    /**
     * Encodes any value as its String.valueOf text in US-ASCII, so a null value would become the
     * text "null", and any character outside ASCII turns into the charset's replacement byte.
     * decodeCode reads the bytes back as US-ASCII text.
     */
    public static final Marshaller TEXT = new Marshaller() {
        @Override
        public byte[] toBytes(Object value) {
            return String.valueOf(value).getBytes(StandardCharsets.US_ASCII);
        }

        @Override
        public Object decodeCode(byte[] bytes) {
            return new String(bytes, StandardCharsets.US_ASCII);
        }
    };
    /**
     * All four header keys share the TEXT marshaller, so each value is sent as plain ASCII text.
     */
    public static final AsciiMetadataKey APP_ID = new AsciiMetadataKey("x-app-id", false, TEXT);
    public static final AsciiMetadataKey ACCEPT_LANGUAGE = new AsciiMetadataKey("accept-language", false, TEXT);
    public static final AsciiMetadataKey CLIENT_VALUE = new AsciiMetadataKey("x-client-value", false, TEXT);
    public static final AsciiMetadataKey TIME_ZONE = new AsciiMetadataKey("x-time-zone", false, TEXT);

    public final ApplicationInfo2 applicationInfo;
    public final String acceptLanguage;
    public final ProviderReference valueProvider;
    public final Lazy timeZoneId;

    public RequestHeaders(ApplicationInfo2 applicationInfo, String acceptLanguage, ProviderReference valueProvider, Lazy timeZoneId) {
        this.applicationInfo = applicationInfo;
        this.acceptLanguage = acceptLanguage;
        this.valueProvider = valueProvider;
        this.timeZoneId = timeZoneId;
    }

    @Override
    public final ByteArrayUtils interceptCall(CacheSink method, CallOptions callOptions, EventBus next) {
        return new ForwardingCall(next.newCall(method, callOptions)) {
            @Override
            public void onSubscribe(Logger2 observer, Metadata headers) {
                putIfPresent(headers, APP_ID, applicationInfo.applicationId);
                putIfPresent(headers, ACCEPT_LANGUAGE, acceptLanguage);
                putIfPresent(headers, CLIENT_VALUE, valueProvider.getValue2());
                putIfPresent(headers, TIME_ZONE, timeZoneId.getValue());
                super.onSubscribe(observer, headers);
            }
        };
    }

    /**
     * A null value leaves the headers as they were. Otherwise removeAll first drops every earlier
     * value for the key, so the key ends with exactly one value. For example, headers holding
     * accept-language "fr" with acceptLanguage "en" end with only "en".
     */
    static void putIfPresent(Metadata headers, AsciiMetadataKey key, Object value) {
        if (value != null) {
            headers.removeAll(key);
            headers.put(key, value.toString());
        }
    }
}
