// The SDK's extension point through which an app may supply its own auth tokens for the session's requests.
package com.belrorix.camerakit.extension.auth;

public interface AuthTokenProvider {
}
