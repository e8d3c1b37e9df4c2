// Stands for the camera SDK's filter that passes only the bridge responses answering one request (kind 0: the handler's
// own responses, kind 1: the router's responses; both match on the request id).
package com.belrorix.camerakit.internal;

public final class RequestFilter implements Predicate {
    public final BridgeRequest request;
    public final int kind;

    public RequestFilter(BridgeRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        NonEmptyString id;
        if (obj instanceof SuccessResponse) {
            id = ((SuccessResponse) obj).id;
        } else if (obj instanceof ErrorResponse) {
            id = ((ErrorResponse) obj).request.id;
        } else if (obj instanceof StatusResponse) {
            id = ((StatusResponse) obj).request.id;
        } else {
            return false;
        }
        return this.request.id.equals(id);
    }
}
