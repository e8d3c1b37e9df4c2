/*
 * Builds a remote service metadata message from the user agent's string form and an
 * Accept-Language value, and stores its serialized bytes in metadata. Both arguments are checked
 * for null first, so the bytes are fixed once the object is constructed.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.RemoteServiceMetadata;

public final class RemoteMetadata implements RemoteServiceMetadata {
    public final byte[] metadata;

    public RemoteMetadata(UserAgent userAgent, String acceptLanguageHeaderValue) {
        Preconditions.checkNotNull(userAgent, "userAgent");
        Preconditions.checkNotNull(acceptLanguageHeaderValue, "acceptLanguageHeaderValue");
        GeneratedMessageBuilder it = RemoteServiceMetadataMessage.newBuilder();
        String platformUserAgent = userAgent.toString();
        // Called before each setter, so the builder's instance can be modified before build.
        it.copyOnWrite();
        RemoteServiceMetadataMessage.setUserAgent((RemoteServiceMetadataMessage) it.instance, platformUserAgent);
        it.copyOnWrite();
        RemoteServiceMetadataMessage.setAcceptLanguageHeaderValue((RemoteServiceMetadataMessage) it.instance, acceptLanguageHeaderValue);
        this.metadata = ((RemoteServiceMetadataMessage) it.build()).serialize();
    }
}
