// The media player's DRM session event listener that UriRequestDispatcher's forwarding-listener case (kind 15) also is,
// beside MediaLoadListener; no caller reaches a member of it. Its own name: Listener here is another shape (DispatchTask).
package com.belrorix.camerakit.internal;

public interface DrmEventListener {
}
