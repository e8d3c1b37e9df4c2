// The camera SDK's shared handle object; its users only read the default one to make sure its holder is initialised.
package com.belrorix.camerakit.internal;

public final class SharedHandle {
}
