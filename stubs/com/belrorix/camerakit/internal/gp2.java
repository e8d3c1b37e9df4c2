// The SDK's minified log id of a client transport (what ManagedClientTransport.a() reports); its callers only hand it on.
package com.belrorix.camerakit.internal;

public final class gp2 {
}
