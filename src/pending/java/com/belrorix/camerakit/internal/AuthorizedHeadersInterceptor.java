/*
 * Adds request metadata before passing the call on to the wrapped source. It always sets the
 * session token and user agent. It adds a bearer authorization from the application's API token
 * unless the environment equals the unauthenticated one. The access token, application id and
 * device id are each added only when non-null. It then forwards the same headers object to
 * delegate.
 */
package com.belrorix.camerakit.internal;

public final class AuthorizedHeadersInterceptor extends BaseAssetSource {

    public final CacheSink environment;
    public final ApplicationInfo2 applicationInfo;
    public final String sessionToken;
    public final TokenProvider tokenProvider;
    public final Lazy userAgentProvider;

    public AuthorizedHeadersInterceptor(
            CacheSink environment,
            ApplicationInfo2 applicationInfo,
            String sessionToken,
            TokenProvider tokenProvider,
            Lazy userAgentProvider,
            AssetSource next) {
        super(next);
        this.environment = environment;
        this.applicationInfo = applicationInfo;
        this.sessionToken = sessionToken;
        this.tokenProvider = tokenProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final void onSubscribe(MediaUtils logger, Metadata headers) {
        Preconditions.checkNotNull(environment, "<this>");
        // The bearer token is only sent outside the unauthenticated environment.
        if (!environment.equals(CacheSinks.unauthenticated())) {
            headers.put(CacheUtils.AUTHORIZATION, "Bearer " + applicationInfo.apiToken);
        }
        headers.put(CacheUtils.SESSION_TOKEN, sessionToken);
        // The user agent is read from userAgentProvider on every call and cast to String.
        headers.put(CacheUtils.USER_AGENT, (String) userAgentProvider.getValue());

        // The token provider is asked on each request. A null result leaves the access-token
        // header out.
        String accessToken = (String) tokenProvider.get();
        if (accessToken != null) {
            headers.put(CacheUtils.ACCESS_TOKEN, accessToken);
        }
        String appId = applicationInfo.applicationId;
        if (appId != null) {
            headers.put(CacheUtils.APP_ID, appId);
        }

        String deviceId = applicationInfo.deviceId;
        if (deviceId != null) {
            headers.put(CacheUtils.DEVICE_ID, deviceId);
        }
        // Forwarding comes after all puts, so the next source sees the full header set.
        delegate.onSubscribe(logger, headers);
    }
}
