// The camera SDK's holder state that carries details (the one holder case that the detail filters let through).
package com.belrorix.camerakit.internal;

public final class DetailHolder extends AbstractHolderBase {
}
