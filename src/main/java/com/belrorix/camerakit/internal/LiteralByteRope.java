// The camera SDK's flat rope piece: the bytes stand in one literal run rather than joined sub-ropes.
package com.belrorix.camerakit.internal;

public abstract class LiteralByteRope extends ByteRope {
}
