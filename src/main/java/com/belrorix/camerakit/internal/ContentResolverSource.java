/*
 * Resource factory that serves content URIs through a ContentResolver. createResult sorts each
 * payload: a content-URI payload keeps its URI unless that URI's authority matches the base URI's,
 * and any other payload maps to PresetUri.INSTANCE. createRequest and createSnapshot both run this
 * sorting first. They produce work or a marker only when the result is a ContentUri, and return
 * empty sources otherwise.
 */
package com.belrorix.camerakit.internal;

import android.content.ContentResolver;

import java.net.URI;

public final class ContentResolverSource implements ResourceFactory {
    public final ContentResolver contentResolver;
    public final URI baseUri;

    public ContentResolverSource(ContentResolver contentResolver, URI baseUri) {
        this.contentResolver = contentResolver;
        this.baseUri = baseUri;
    }

    @Override
    public final MaybeSource createRequest(ResourceRequest resourceRequest) {
        Preconditions.checkParameterNotNull(resourceRequest, "request");
        BaseModel uriHolder = createResult(resourceRequest.payload);
        if (uriHolder instanceof ContentUri) {
            return new CallableSource(
                    new ResolveCallable(
                            this, (ContentUri) uriHolder, resourceRequest, 0));
        }
        // Any result that is not a ContentUri, including PresetUri, gives an empty stream rather
        // than an error.
        return EmptyStream.INSTANCE;
    }

    @Override
    public final UriBase createResult(ResourcePayload payload) {
        Preconditions.checkParameterNotNull(payload, "payload");
        if (payload instanceof FromContentUri) {
            FromContentUri fromContentUri = (FromContentUri) payload;
            ContentUri uri = fromContentUri.uri;
            String authority = uri.authority;
            String authority2 = baseUri.getAuthority();
            // Fails here, before any comparison, when the base URI has no authority.
            Preconditions.checkValueNotNull(authority2, "internalBaseContentUri.authority");
            // URIs pointing at the internal authority are not served
            if (StringUtil.matches(authority, authority2)) {
                return PresetUri.INSTANCE;
            }
            return uri;
        }
        return PresetUri.INSTANCE;
    }

    @Override
    public final Observable3 createSnapshot(ResourcePayload payload) {
        Preconditions.checkParameterNotNull(payload, "payload");
        // Emits a single INSTANCE_B marker for a payload that can be served, and an empty
        // observable otherwise.
        return createResult(payload) instanceof ContentUri ? Observable3.just(DefaultAsyncMarker.INSTANCE_B) : EmptyObservable.INSTANCE;
    }
}
