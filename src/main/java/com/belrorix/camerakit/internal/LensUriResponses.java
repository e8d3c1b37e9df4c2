/*
 * Converts between the public lens URI handler types and internal request and result objects.
 * toLensResult splits responses by HTTP-style status code into success and failure results.
 * toRequest copies each field of a ServiceHandle into a handler Request.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

public abstract class LensUriResponses {
    public static final LensResult toLensResult(
            LensUriDataHandler.Response response, BridgeRequest serviceHandle) {
        // Codes below 400 count as success, so 399 yields a SuccessResponse. 400 and above, for
        // example 404, yield a FailureResponse that carries the service handle and that code.
        if (response.getResponseCode() < 400) {
            // The request id is wrapped in NonEmptyString, so its checks apply to success
            // responses only.
            return new SuccessResponse(
                    new NonEmptyString(response.getRequestId()),
                    response.getUri(),
                    response.getDescription(),
                    response.getData(),
                    response.getContentType(),
                    response.getMetadata(),
                    64,
                    0);
        }
        return new FailureResponse(
                serviceHandle,
                response.getResponseCode(),
                response.getDescription(),
                response.getData(),
                response.getMetadata(),
                "");
    }

    public static final LensUriDataHandler.Request toRequest(ServiceHandle serviceHandle) {
        return new LensUriDataHandler.Request(
                serviceHandle.resource.uri,
                serviceHandle.description,
                serviceHandle.data,
                serviceHandle.contentType,
                serviceHandle.metadata,
                serviceHandle.flags);
    }
}
