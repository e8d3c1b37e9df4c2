// Stands for the SDK's per-call credentials used when the app supplies an auth token provider: each call carries
// the session's api token as its bearer authorization (the provider declares no member to take a token from).
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.auth.AuthTokenProvider;

public final class AuthTokenFilter extends CallCredentials {
    public final AuthTokenProvider authTokenProvider;
    public final String apiToken;
    public final CompositeDisposable disposeOnClose;

    public AuthTokenFilter(AuthTokenProvider authTokenProvider, String apiToken, CompositeDisposable disposeOnClose) {
        Preconditions.checkNotNull(apiToken, "apiToken");
        this.authTokenProvider = authTokenProvider;
        this.apiToken = apiToken;
        this.disposeOnClose = disposeOnClose;
    }

    public final void intercept(RequestChain requestInfo, Credentials.MediaSourceHolders applier) {
        Metadata metadata = new Metadata();
        metadata.put(HeaderKeys.AUTHORIZATION, "Bearer " + this.apiToken);
        applier.apply2(metadata);
    }
}
