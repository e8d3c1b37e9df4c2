// The camera SDK's response message of the lens service's catalog call (CatalogRpc ListLenses): the lenses of the
// catalog, each an id and a name. Part of the remote-service stand-in (RemoteServiceChannel answers it in-process).
package com.belrorix.camerakit.internal;

public final class ListLensesResponse {
    public final java.util.List<GetGroupResponse.Lens> lenses = new java.util.ArrayList<>();
}
