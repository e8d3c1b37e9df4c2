/*
 * Call credentials that add an Authorization header holding "Bearer " followed by the token given
 * at construction.
 */
package com.belrorix.camerakit.internal;

public final class BearerAuthInterceptor extends CallCredentials {
    public final String apiToken;

    public BearerAuthInterceptor(String apiToken) {
        Preconditions.checkNotNull(apiToken, "apiToken");
        this.apiToken = apiToken;
    }

    public final void intercept(RequestChain requestInfo, Credentials.MediaSourceHolders applier) {
        // A fresh Metadata is built on each call and handed to the applier.
        Metadata metadata = new Metadata();
        metadata.put(HeaderKeys.AUTHORIZATION, "Bearer " + this.apiToken);
        applier.apply2(metadata);
    }
}
