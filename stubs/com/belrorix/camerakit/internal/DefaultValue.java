// The camera SDK's shared default value object; its users only read it to make sure its holder is initialised.
package com.belrorix.camerakit.internal;

public final class DefaultValue {
}
