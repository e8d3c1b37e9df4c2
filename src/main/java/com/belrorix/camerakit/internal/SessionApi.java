// Written from its caller (BaseSessionBuilder; no class in the tree holds it): the camera SDK's session build
// interface (a builder whose build() gives the session) and an external resource source that the host may set on
// the session's options, attached to the session's render engine until the returned handle is closed.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

import resource.CloseableResource;

public interface SessionApi {

    interface Builder {
        CloseableResource build();
    }

    interface ResourceSource {
        Closeable attach(RenderEngine engine);
    }
}
