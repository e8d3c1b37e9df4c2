// Stands for the SDK's minified client transport listener (its wire code): what ManagedClientTransport.k starts a transport with; no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface au0 {
}
