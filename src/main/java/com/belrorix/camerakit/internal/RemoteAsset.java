// The camera SDK's kind of remote asset a lens asks for (a lens asset with its location, the lens icon or preview, an encrypted asset).
package com.belrorix.camerakit.internal;

public interface RemoteAsset {
}
