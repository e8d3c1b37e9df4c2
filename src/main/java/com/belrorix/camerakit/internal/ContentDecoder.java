// Stands for the SDK's decoder of a fetched resource's content, handed on with the response it decodes.
package com.belrorix.camerakit.internal;

public interface ContentDecoder {
    /** Decodes the content read from a response, under the cache policy that applies to it. */
    Deferred decode(Object content, ResourceResult response, CachePolicy cachePolicy);
}
