// Written from its caller (BaseSessionBuilder): what an external resource source attaches to, the session's render
// engine, reached through the session's lazily made component handle (ComponentHandle).
package com.belrorix.camerakit.internal;

public interface RenderEngine {
}
