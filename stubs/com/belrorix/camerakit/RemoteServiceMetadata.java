// Stands for the SDK's extension type that carries the remote-service metadata (user agent, accept-language) a session registers.
package com.belrorix.camerakit;

public interface RemoteServiceMetadata {
}
