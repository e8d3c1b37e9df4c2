// Stands for the SDK media player's collector of media source events (ow1), which a playlist registers with its
// event lists; no member of it is called here.
package com.belrorix.camerakit.internal;

public interface ow1 {
}
