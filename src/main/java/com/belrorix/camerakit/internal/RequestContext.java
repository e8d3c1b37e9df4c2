// Stands for the SDK's bridge request context: what a message handler is handed beside the payload (its handlers read nothing from it).
package com.belrorix.camerakit.internal;

public interface RequestContext {
}
